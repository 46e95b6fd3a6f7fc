// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import java.io.IOException;

public class QueuedTask {
    public Object owner;
    public int code;
    public IOException failure;
    public byte[] body;

    public QueuedTask(int kind) {
    }
}
