// Compile-only stand-in for a byte reader (AdMob's bundled ExoPlayer copy), reached by no job.
package mediautil;

public class ByteReader {
    public int readUnsignedByte() {
        return 0;
    }

    public void skipBytes(int count) {
    }

    public int bytesLeft() {
        return 0;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
    }
}
