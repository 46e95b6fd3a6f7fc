/*
 * Wallpaper service that builds a new GifWallpaperEngine for each engine request.
 */
package com.zennolix.app.arabic.wallpapers.Utils;

import android.service.wallpaper.WallpaperService;

import app.ui.GifWallpaperEngine;

public final class SetGIFAsWallpaperService extends WallpaperService {
    @Override
    public final Engine onCreateEngine() {
        return new GifWallpaperEngine(this);
    }
}
