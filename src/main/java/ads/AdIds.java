/*
 * Mutable public static fields shared across the app; any class reads or assigns them directly,
 * and readers see whatever value was assigned last.
 */
package ads;

/**
 * Ad unit ids and ad switches, filled from Remote Config by AdConfigLoader.applyRemoteConfig.
 * Until a fetch lands, the ids are empty and every switch is off.
 */
public final class AdIds {
    public static String interstitialAdId = "";
    public static String nativeAdId = "";
    public static String bannerAdId = "";
    public static boolean bannerAdEnabled;
    public static boolean nativeExitScreenEnabled;
    public static boolean nativeMainMenuEnabled;
    public static boolean liveWallpaperInterstitialEnabled;
    public static boolean rainWallpaperInterstitialEnabled;
    public static boolean transparentWallpaperInterstitialEnabled;
    public static boolean nativeLiveClockEnabled;

    /**
     * Private constructor: the class only carries static state and is never instantiated.
     */
    private AdIds() {
    }
}
