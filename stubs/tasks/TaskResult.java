// Stand-in for Google Play services' tasks.Task (unserved SDK): hands its result or failure to the
// listeners, on the executor each was added with (the main thread when none is given).
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import listeners.FailureListener;

public class TaskResult {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    synchronized void complete(Object result, Exception error) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
        this.error = error;
        for (Runnable runnable : waiting) {
            runnable.run();
        }
        waiting.clear();
    }

    /** The failure, or null while pending or after success. */
    public synchronized Exception error() {
        return error;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public TaskResult addOnSuccessListener(Executor executor, SuccessListener listener) {
        return whenComplete(() -> {
            if (error == null) {
                Object value = result;
                executor.execute(() -> listener.onSuccess(value));
            }
        });
    }

    public TaskResult addOnFailureListener(Executor executor, FailureListener listener) {
        return whenComplete(() -> {
            if (error != null) {
                Exception failure = error;
                executor.execute(() -> listener.onFailure(failure));
            }
        });
    }

    public TaskResult addOnCompleteListener(CompletionListener listener) {
        return whenComplete(() -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(this)));
    }

    private synchronized TaskResult whenComplete(Runnable runnable) {
        if (complete) {
            runnable.run();
        } else {
            waiting.add(runnable);
        }
        return this;
    }
}
