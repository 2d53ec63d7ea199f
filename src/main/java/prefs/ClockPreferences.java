/*
 * Reads and writes settings through the default SharedPreferences of the given context; each
 * getter supplies a fallback used until its key is first written, and each setter commits at once,
 * so the new value is written before it returns. preferences and sharedPreferences point at the
 * same object.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored settings, all in the default shared preferences: night mode, the chosen analog
 * and digital themes and the digital clock's size and position rows.
 */
public final class ClockPreferences {
    public static SharedPreferences.Editor editor;

    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public ClockPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences = preferences;
    }

    public boolean isDarkMode() {
        return preferences.getBoolean("night_mode", false);
    }

    public void setDarkMode(boolean night) {
        preferences.edit().putBoolean("night_mode", night).commit();
    }

    public int getSelectedTheme() {
        return preferences.getInt("analog_theme", 0);
    }

    public void setSelectedTheme(int theme) {
        preferences.edit().putInt("analog_theme", theme).commit();
    }

    public int getDigitalTheme() {
        return preferences.getInt("dtheme", 0);
    }

    public void setDigitalTheme(int theme) {
        preferences.edit().putInt("dtheme", theme).commit();
    }

    /** The position row (Top, Center, Bottom) last picked in the settings. */
    public int getSelectedIndex() {
        // Default 1 is the second row, Center, until a position is saved.
        return preferences.getInt("clockposindex", 1);
    }

    public void setSelectedIndex(int index) {
        preferences.edit().putInt("clockposindex", index).commit();
    }

    /** The size row, which ClockSizeDialogListener stores under "clockpositionpos". */
    public int getSizeIndex() {
        // Default 0 is the first size row.
        return preferences.getInt("clockpositionpos", 0);
    }

    public boolean isBatteryEnabled() {
        // The key contains a space and has no setter here; without a stored value the battery is
        // off.
        return preferences.getBoolean("Show Battery", false);
    }
}
