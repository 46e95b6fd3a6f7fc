// Stand-in for Google Play services' tasks.OnCompleteListener (unserved SDK).
package tasks;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
