/*
 * Live wallpaper service returning a new VideoWallpaperEngine for each engine request.
 */
package com.zennolix.app.arabic.wallpapers.Utils;

import android.service.wallpaper.WallpaperService;

import app.ui.VideoWallpaperEngine;

public final class VideoLiveWallpaper extends WallpaperService {
    public static final int DEFAULT_TYPE;

    static {
        // Set in a static block, so it is not a compile-time constant.
        DEFAULT_TYPE = 0;
    }

    @Override
    public final Engine onCreateEngine() {
        return new VideoWallpaperEngine(this);
    }
}
