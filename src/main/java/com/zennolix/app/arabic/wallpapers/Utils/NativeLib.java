/*
 * Exposes a shared instance whose methods each return a string produced by native code in the
 * library "native-lib", which the static block loads when the class is initialized.
 */
package com.zennolix.app.arabic.wallpapers.Utils;

public final class NativeLib {
    /**
     * Created once at class initialization; the class keeps no other state.
     */
    public static final NativeLib INSTANCE = new NativeLib();

    public final native String getAppurl();

    public final native String getCategoryDetailurl();

    public final native String getCategoryurl();

    public final native String getCommWallpaperRandomurl();

    public final native String getCommWallpaperurl();

    public final native String getDesktopWallpaperRandomurl();

    public final native String getDesktopWallpaperurl();

    public final native String getDownloadCounturl();

    public final native String getLoadDataurl();

    public final native String getPngCategoryurl();

    public final native String getPopularWallpaperurl();

    public final native String getPrimeWallpaperRandomurl();

    public final native String getPrimeWallpaperurl();

    public final native String getPrivacyPolicyurl();

    public final native String getRandomWallpaperurl();

    public final native String getRecentDualWallpaperurl();

    public final native String getRecentWallpaperurl();

    public final native String getSetCounturl();

    public final native String getSliderurl();

    static {
        // If the library can't be found, this throws UnsatisfiedLinkError and the class fails to
        // initialize, so none of the getters can run.
        System.loadLibrary("native-lib");
    }
}
