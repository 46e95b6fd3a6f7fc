// Compile-only stand-in for a Firebase Realtime Database internal, reached by no job.
package t5;

import java.nio.charset.Charset;

public class c_2 {
    public static Charset m;
    public Object c;

    public void e(byte opcode, byte[] data) {
    }
}
