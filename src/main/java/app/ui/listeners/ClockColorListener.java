package app.ui.listeners;

import com.hd.live.wallpaper.transparent.screen.clock.activities.SettingsActivity;
import prefs.ClockPreferences;

/**
 * Saves the colour chosen in the dialog under "clockcolor". b() does nothing.
 */
public final class ClockColorListener implements o7.g_2.a_2 {
    public final SettingsActivity activity;

    public ClockColorListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(o7.g_2 dialog) {
    }

    @Override
    public final void a(o7.g_2 dialog, int color) {
        ClockPreferences clockPreferences = activity.preferences;
        // A fresh editor goes into the shared static field, then commit writes synchronously.
        ClockPreferences.editor = clockPreferences.preferences.edit();
        ClockPreferences.editor.putInt("clockcolor", color);
        ClockPreferences.editor.commit();

    }
}
