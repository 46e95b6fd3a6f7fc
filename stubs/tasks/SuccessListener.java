// Stand-in for Google Play services' tasks.OnSuccessListener (unserved SDK).
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
