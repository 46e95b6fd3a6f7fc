// Compile-only stand-in for an ExoPlayer internal that ExoPlayer keeps private (app/tasks/TaskRunnable.kt), reached by no job.
package registry;

import android.os.Looper;

import java.util.Set;

import player.AdShowListener;

public class ObserverRegistration {
    public Owner owner;
    public boolean active;
    public Object key;
    public Object value;

    public static class Owner {
        public int activeCount;
        public Looper looper;
        public Set<Object> observers;

        public Object acquire(Looper looper, Object key, AdShowListener listener, boolean retry) {
            return null;
        }
    }
}
