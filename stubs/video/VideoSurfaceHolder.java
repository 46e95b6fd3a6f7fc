// Compile-only stand-in for an ExoPlayer internal that ExoPlayer keeps private (app/tasks/TaskRunnable.kt), reached by no job.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class VideoSurfaceHolder {
    public SurfaceTexture texture;
    public Surface surface;
    public Object players;
}
