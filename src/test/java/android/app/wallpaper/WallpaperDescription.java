package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which android-all 35 lacks;
 * an empty class lets the shadow load on SDK 35. Test classpath only.
 */
public final class WallpaperDescription {
}
