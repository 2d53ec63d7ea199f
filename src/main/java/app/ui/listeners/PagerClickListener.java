/*
 * Routes one click by the mode given at construction, casting the stored host to the activity that
 * mode needs. Mode 0 moves the analog wallpaper pager back one page, and mode 1 moves the
 * rain-drop pager forward. Any other mode saves the weather switch state on the settings screen.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.hd.live.wallpaper.transparent.screen.clock.activities.Applyanalogwallpaper;
import com.hd.live.wallpaper.transparent.screen.clock.activities.RainDropWallpaper;
import com.hd.live.wallpaper.transparent.screen.clock.activities.SettingsActivity;
import databinding.AnalogWallpaperBinding;
import prefs.ClockPreferences;
import viewbinding.RainDropWallpaperBinding;

public final class PagerClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public PagerClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        boolean isCheckedBefore = true;
        switch (mode) {

            case 0:
                Applyanalogwallpaper analogWallpaper = (Applyanalogwallpaper) host;
                AnalogWallpaperBinding analogWallpaperBinding = analogWallpaper.binding;
                // From page 4 this selects page 3. On page 0 it asks for page -1, which ViewPager
                // clamps to the first page.
                analogWallpaperBinding.viewPager.setCurrentItem(Applyanalogwallpaper.CURRENT_PAGE - 1);
                break;

            case 1:
                RainDropWallpaper rainDropWallpaper = (RainDropWallpaper) host;
                int currentPage = RainDropWallpaper.CURRENT_PAGE;
                RainDropWallpaperBinding rainBinding = rainDropWallpaper.getBinding();
                // Page 1 is treated as the last rain-drop page, where the next button is hidden
                // instead. So only page 0 advances, to page 1.
                if (currentPage == 1) {
                    Button button = rainBinding.nextButton;
                    button.setVisibility(View.INVISIBLE);
                } else {
                    rainBinding.viewPager.setCurrentItem(RainDropWallpaper.CURRENT_PAGE + 1);
                }
                break;

            default:
                SettingsActivity settingsActivity = (SettingsActivity) host;
                // The switch's current state is saved under "Show Weather": checked stores true
                // and unchecked stores false. setChecked with its own value leaves the switch
                // unchanged.
                if (settingsActivity.getBinding().imageweather.isChecked()) {
                    settingsActivity.getBinding().imageweather.setChecked(settingsActivity.getBinding().imageweather.isChecked());
                    ClockPreferences clockPreferences = settingsActivity.preferences;
                    ClockPreferences.editor = clockPreferences.preferences.edit();
                } else {
                    settingsActivity.getBinding().imageweather.setChecked(settingsActivity.getBinding().imageweather.isChecked());
                    ClockPreferences clockPreferences2 = settingsActivity.preferences;
                    ClockPreferences.editor = clockPreferences2.preferences.edit();
                    isCheckedBefore = false;
                }
                // The editor used here is the one the branch above just placed in the static
                // ClockPreferences.editor.
                ClockPreferences.editor.putBoolean("Show Weather", isCheckedBefore);
                ClockPreferences.editor.commit();
        }


    }
}
