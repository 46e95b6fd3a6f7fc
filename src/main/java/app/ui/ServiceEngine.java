package app.ui;

import android.service.wallpaper.WallpaperService;

/**
 * Base of the app's wallpaper engines. WallpaperService.Engine is an inner class, so an engine
 * kept in its own Kotlin file cannot extend it directly: this class binds it to the service.
 */
public abstract class ServiceEngine extends WallpaperService.Engine {
    protected ServiceEngine(WallpaperService service) {
        // Java's qualified super call makes service the enclosing instance of this engine; pass
        // the service that creates it.
        service.super();
    }
}
