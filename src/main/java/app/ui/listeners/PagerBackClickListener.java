/*
 * Routes one click by the mode given at construction, casting the stored host to the activity that
 * mode needs. Mode 0 moves the analog wallpaper pager forward one page, and mode 1 acts like the
 * system back key on the rain-drop screen. Any other mode saves the battery switch state on the
 * settings screen.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.hd.live.wallpaper.transparent.screen.clock.activities.Applyanalogwallpaper;
import com.hd.live.wallpaper.transparent.screen.clock.activities.RainDropWallpaper;
import com.hd.live.wallpaper.transparent.screen.clock.activities.SettingsActivity;
import databinding.AnalogWallpaperBinding;
import prefs.ClockPreferences;

public final class PagerBackClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public PagerBackClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        boolean isCheckedBefore = true;
        switch (mode) {

            case 0:

                Applyanalogwallpaper analogWallpaper = (Applyanalogwallpaper) host;
                int currentPage = Applyanalogwallpaper.CURRENT_PAGE;
                AnalogWallpaperBinding analogWallpaperBinding = analogWallpaper.binding;
                // Page 19 is treated as the last page: the next button is hidden instead of
                // moving. From page 3, for example, the pager goes to page 4.
                if (currentPage == 19) {
                    analogWallpaperBinding.nextButton.setVisibility(View.INVISIBLE);
                } else {
                    ViewPager viewPager = analogWallpaperBinding.viewPager;
                    viewPager.setCurrentItem(currentPage + 1);
                }
                break;

            case 1:
                RainDropWallpaper rainDropWallpaper = (RainDropWallpaper) host;
                rainDropWallpaper.onBackPressed();
                break;

            default:
                SettingsActivity settingsActivity = (SettingsActivity) host;
                // Whatever state the switch reports now is saved: checked stores true under "Show
                // Battery" and unchecked stores false. setChecked with its own value leaves the
                // switch as it is.
                if (settingsActivity.getBinding().battery.isChecked()) {
                    settingsActivity.getBinding().battery.setChecked(settingsActivity.getBinding().battery.isChecked());
                    ClockPreferences clockPreferences = settingsActivity.preferences;
                    ClockPreferences.editor = clockPreferences.preferences.edit();
                } else {
                    settingsActivity.getBinding().battery.setChecked(settingsActivity.getBinding().battery.isChecked());
                    ClockPreferences clockPreferences2 = settingsActivity.preferences;
                    ClockPreferences.editor = clockPreferences2.preferences.edit();
                    isCheckedBefore = false;
                }
                // isCheckedBefore starts true and is cleared only in the unchecked branch. The
                // editor used here is the one either branch just took from the settings
                // preferences.
                ClockPreferences.editor.putBoolean("Show Battery", isCheckedBefore);
                ClockPreferences.editor.commit();
        }

    }
}
