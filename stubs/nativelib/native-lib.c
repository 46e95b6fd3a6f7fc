/*
 * Stand-in for the app's missing native library (libnative-lib.so): the 19 getters of
 * com.zennolix.app.arabic.wallpapers.Utils.NativeLib. The real library hides the paths of the
 * app's wallpaper server; they are not guessed or decoded here. Each getter returns the route of
 * the stand-in server (stubs/server/WallpaperServer.java) named after the getter, which the app
 * appends to Config.baseUrl. Routes ending in "/" take the value the app appends (an offset, an
 * image id or a category id); see the server's top comment.
 * Built by the pom with gcc into target/native/libnative-lib.so.
 */
#include <jni.h>

#define ROUTE(getter, path) \
    JNIEXPORT jstring JNICALL Java_com_zennolix_app_arabic_wallpapers_Utils_NativeLib_##getter( \
            JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, path); \
    }

ROUTE(getAppurl, "/appurl")
ROUTE(getCategoryDetailurl, "/categoryDetailurl/")
ROUTE(getCategoryurl, "/categoryurl")
ROUTE(getCommWallpaperRandomurl, "/commWallpaperRandomurl/")
ROUTE(getCommWallpaperurl, "/commWallpaperurl/")
ROUTE(getDesktopWallpaperRandomurl, "/desktopWallpaperRandomurl/")
ROUTE(getDesktopWallpaperurl, "/desktopWallpaperurl/")
ROUTE(getDownloadCounturl, "/downloadCounturl/")
ROUTE(getLoadDataurl, "/loadDataurl")
ROUTE(getPngCategoryurl, "/pngCategoryurl")
ROUTE(getPopularWallpaperurl, "/popularWallpaperurl/")
ROUTE(getPrimeWallpaperRandomurl, "/primeWallpaperRandomurl/")
ROUTE(getPrimeWallpaperurl, "/primeWallpaperurl/")
ROUTE(getPrivacyPolicyurl, "/privacyPolicyurl")
ROUTE(getRandomWallpaperurl, "/randomWallpaperurl/")
ROUTE(getRecentDualWallpaperurl, "/recentDualWallpaperurl/")
ROUTE(getRecentWallpaperurl, "/recentWallpaperurl/")
ROUTE(getSetCounturl, "/setCounturl/")
ROUTE(getSliderurl, "/sliderurl")
