/*
 * Handles a choice in the clock-position dialog. Each of the three rows starts the live-wallpaper
 * clock service with a position and a size extra, then stores the row index and the position name
 * in the settings activity's preferences. The dialog is dismissed only after one of these rows;
 * any other value of which returns early and leaves it open.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.hd.live.wallpaper.transparent.screen.clock.activities.SettingsActivity;
import com.hd.live.wallpaper.transparent.screen.clock.digital_clock_service.DigitalClockLiveWallpaperService;
import prefs.ClockPreferences;

public final class ClockPositionDialogListener implements DialogInterface.OnClickListener
{
    public final SettingsActivity activity;

    public ClockPositionDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity settingsActivity = activity;
        // which is the tapped row: 0 maps to Top with Small Size, 1 to Center with Medium Size,
        // and 2 to Bottom with Large Size. The position travels under "AppID" and the size under
        // "UserID".
        switch (which) {
            case 0:
                Intent intent = new Intent(settingsActivity, DigitalClockLiveWallpaperService.class);
                intent.putExtra("AppID", "Top");
                intent.putExtra("UserID", "Small Size");
                settingsActivity.startService(intent);
                ClockPreferences clockPreferences = settingsActivity.preferences;
                // setSelectedIndex stores the row index apart from the "clockpos" name committed
                // next, and every valid row writes both.
                clockPreferences.setSelectedIndex(0);

                ClockPreferences clockPreferences3 = settingsActivity.preferences;
                // The shared static editor is replaced with a fresh one from the same preferences
                // before the string is put, and commit() writes it at once.
                ClockPreferences.editor = clockPreferences3.preferences.edit();
                ClockPreferences.editor.putString("clockpos", "Top");
                ClockPreferences.editor.commit();
                break;

            case 1:
                Intent intent2 = new Intent(settingsActivity, DigitalClockLiveWallpaperService.class);
                intent2.putExtra("AppID", "Center");
                intent2.putExtra("UserID", "Medium Size");
                settingsActivity.startService(intent2);
                ClockPreferences clockPreferences2 = settingsActivity.preferences;
                clockPreferences2.setSelectedIndex(1);

                ClockPreferences clockPreferences4 = settingsActivity.preferences;
                ClockPreferences.editor = clockPreferences4.preferences.edit();
                ClockPreferences.editor.putString("clockpos", "Center");
                ClockPreferences.editor.commit();
                break;

            case 2:
                Intent intent3 = new Intent(settingsActivity, DigitalClockLiveWallpaperService.class);
                intent3.putExtra("AppID", "Bottom");
                intent3.putExtra("UserID", "Large Size");
                settingsActivity.startService(intent3);
                ClockPreferences clockPreferences5 = settingsActivity.preferences;
                clockPreferences5.setSelectedIndex(2);

                ClockPreferences clockPreferences6 = settingsActivity.preferences;
                ClockPreferences.editor = clockPreferences6.preferences.edit();
                ClockPreferences.editor.putString("clockpos", "Bottom");
                ClockPreferences.editor.commit();
                break;

            default:
                // Returning here skips dismiss(), so an unknown which neither starts the service
                // nor closes the dialog.
                return;
        }
        dialog.dismiss();
    }
}
