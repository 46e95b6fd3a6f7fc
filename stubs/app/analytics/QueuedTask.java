// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import core.Repo;
import database.DatabaseException;
import database.DatabaseReference;
import g5.a_2;
import java.io.IOException;
import s5.Node;
import s5.m_2;
import com.google.android.gms.tasks.TaskCompletionSource;

public class QueuedTask implements Runnable {
    public Object owner;
    public int code;
    public IOException failure;
    public byte[] body;

    public QueuedTask(int kind) {
    }
    private Repo repo;
    private DatabaseReference reference;
    private TaskCompletionSource<Object> source;
    public QueuedTask(Repo repo, DatabaseReference reference, TaskCompletionSource<Object> source, Repo owner, int kind) {
        this.repo = repo;
        this.reference = reference;
        this.source = source;
    }
    @Override
    public void run() {
        try {
            Object value = repo.readValue(reference.path);
            if (value == null) {
                source.setException(new DatabaseException("No value at " + reference.path));
            } else {
                source.setResult(new a_2(new m_2(new Node(value))));
            }
        } catch (IOException e) {
            source.setException(new DatabaseException("Read of " + reference.path + " failed: " + e));
        }
    }
}
