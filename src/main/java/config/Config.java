package config;

/**
 * The app's settings and the texts that the splash screen stores.
 */
public class Config {
    /** The wallpaper server: by default the stand-in server on this machine (stubs/server). */
    public static final String baseUrl = System.getProperty("wallpapers.baseUrl", "http://127.0.0.1:8089");
    /**
     * Read once when the class loads; setting the system property after that changes neither
     * field.
     */
    public static final String BASE_URL = baseUrl;

    /** Sent as the x-api-key header; the splash sets it from the database's key/apiKey. */
    public static String apiKey = "";

    // Set by the splash from the load-data answer (SplashCallback.onResponse).
    public static String communityUploadEn = "";
    /**
     * Empty until the splash fills them, so reading them before then gives "".
     */
    public static String communityUploadAr = "";
    public static String copyrightEn = "";
    public static String copyrightAr = "";

    // Shown (as HTML) by the premium and link dialogs of the details and desktop screens.
    public static String premiumTextEn = "This wallpaper is for premium members.";
    /**
     * These defaults hold until something assigns new texts; each English text has an Arabic
     * partner.
     */
    public static String premiumTextAr = "هذه الخلفية للأعضاء المميزين.";
    public static String linkTextEn = "This wallpaper belongs to its author: open the link to get it.";
    public static String linkTextAr = "هذه الخلفية لصاحبها: افتح الرابط للحصول عليها.";

    // Shown (as HTML) by the video screen's copyright dialog, without and with an author link.
    public static String englishNoLinkMessage = "This wallpaper is for premium members.";
    /**
     * The same default texts as the premium and link pairs above.
     */
    public static String arabicNoLinkMessage = "هذه الخلفية للأعضاء المميزين.";
    public static String englishLinkMessage = "This wallpaper belongs to its author: open the link to get it.";
    public static String arabicLinkMessage = "هذه الخلفية لصاحبها: افتح الرابط للحصول عليها.";
}
