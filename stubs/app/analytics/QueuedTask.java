// Stand-in for Firebase Realtime Database's Repo.getValue read (unserved SDK), queued on the repo's run
// loop: reads the node from the server and completes the task with its snapshot, or fails it when the
// node is missing or the read is refused.
package app.analytics;

import java.io.IOException;

import core.Repo;
import database.DatabaseException;
import database.DatabaseReference;
import g5.a_2;
import s5.Node;
import s5.m_2;
import tasks.TaskCompletionSource;

public class QueuedTask implements Runnable {
    private final Repo repo;
    private final DatabaseReference reference;
    private final TaskCompletionSource<Object> source;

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
