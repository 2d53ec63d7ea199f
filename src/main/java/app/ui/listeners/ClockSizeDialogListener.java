/*
 * Handles a choice in the clock-size dialog that DrawerClickListener opens. Each of the three rows
 * starts the live-wallpaper clock service with a size extra, then saves the size name under
 * "clocksize" and the row index under "clockpositionpos". The second edit is committed once after
 * the switch, and the dialog is then dismissed; any other which returns before both.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.hd.live.wallpaper.transparent.screen.clock.activities.SettingsActivity;
import com.hd.live.wallpaper.transparent.screen.clock.digital_clock_service.DigitalClockLiveWallpaperService;
import prefs.ClockPreferences;

public final class ClockSizeDialogListener implements DialogInterface.OnClickListener
{
    public final SettingsActivity activity;

    public ClockSizeDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity settingsActivity = activity;
        switch (which) {
            case 0:

                Intent intent = new Intent(settingsActivity, DigitalClockLiveWallpaperService.class);

                // The size goes under "UserID", the same key the position dialog uses for its size
                // extra.
                intent.putExtra("UserID", "Small Size");
                intent.putExtra("AppID", "Top");
                // Putting "AppID" a second time replaces the "Top" value, so the intent carries
                // "Center" as its AppID in all three rows.
                intent.putExtra("AppID", "Center");

                settingsActivity.startService(intent);

                ClockPreferences clockPreferences = settingsActivity.preferences;
                // The static editor is reassigned from the settings preferences, and the size name
                // is committed straight away.
                ClockPreferences.editor = clockPreferences.preferences.edit();
                ClockPreferences.editor.putString("clocksize", "Small Size");
                ClockPreferences.editor.commit();

                ClockPreferences clockPreferences4 = settingsActivity.preferences;
                // A second editor replaces the static one. Its "clockpositionpos" write is
                // committed not here but by the commit after the switch, so that commit must stay
                // below the switch.
                ClockPreferences.editor = clockPreferences4.preferences.edit();
                ClockPreferences.editor.putInt("clockpositionpos", 0);
                break;

            case 1:

                Intent intent2 = new Intent(settingsActivity, DigitalClockLiveWallpaperService.class);

                intent2.putExtra("UserID", "Medium Size");
                intent2.putExtra("AppID", "Top");
                intent2.putExtra("AppID", "Center");

                settingsActivity.startService(intent2);

                ClockPreferences clockPreferences2 = settingsActivity.preferences;
                ClockPreferences.editor = clockPreferences2.preferences.edit();
                ClockPreferences.editor.putString("clocksize", "Medium Size");
                ClockPreferences.editor.commit();

                ClockPreferences clockPreferences5 = settingsActivity.preferences;
                ClockPreferences.editor = clockPreferences5.preferences.edit();
                ClockPreferences.editor.putInt("clockpositionpos", 1);
                break;

            case 2:
                Intent intent3 = new Intent(settingsActivity, DigitalClockLiveWallpaperService.class);

                intent3.putExtra("UserID", "Large Size");
                intent3.putExtra("AppID", "Top");
                intent3.putExtra("AppID", "Center");

                settingsActivity.startService(intent3);

                ClockPreferences clockPreferences3 = settingsActivity.preferences;
                ClockPreferences.editor = clockPreferences3.preferences.edit();
                ClockPreferences.editor.putString("clocksize", "Large Size");
                ClockPreferences.editor.commit();

                ClockPreferences clockPreferences6 = settingsActivity.preferences;
                ClockPreferences.editor = clockPreferences6.preferences.edit();
                ClockPreferences.editor.putInt("clockpositionpos", 2);
                break;

            default:
                // Returning skips both the pending commit and dismiss(), leaving the dialog open
                // on an unknown row.
                return;
        }

        // Commits the editor left in ClockPreferences.editor by the chosen row, which saves its
        // index: 0, 1 or 2 for Small, Medium or Large.
        ClockPreferences.editor.commit();
        dialog.dismiss();
    }
}
