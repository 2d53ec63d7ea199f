/*
 * Receives the result of the colour picker opened from the settings screen and writes the chosen
 * colour into the settings activity's preferences.
 */
package app.ui.listeners;

import com.hd.live.wallpaper.transparent.screen.clock.activities.SettingsActivity;
import prefs.ClockPreferences;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Saves the colour chosen in the dialog under "clockcolor". onCancel does nothing.
 */
public final class ClockColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final SettingsActivity activity;

    public ClockColorListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public final void onOk(AmbilWarnaDialog dialog, int color) {
        ClockPreferences clockPreferences = activity.preferences;
        // The editor lives in the static ClockPreferences.editor field, which other listeners also
        // use, so it is reassigned here before each write; commit() saves synchronously.
        ClockPreferences.editor = clockPreferences.preferences.edit();
        ClockPreferences.editor.putInt("clockcolor", color);
        ClockPreferences.editor.commit();

    }
}
