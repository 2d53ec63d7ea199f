/*
 * Routes one click by the mode given at construction, casting the stored host to the activity type
 * each action needs. Mode 0 closes the clock screen, and mode 1 toggles the home navigation
 * drawer. Mode 2 records that permission was granted and opens the home screen. Any other mode
 * shows the clock-size chooser, whose choice ClockSizeDialogListener applies.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.hd.live.wallpaper.transparent.screen.clock.R;
import com.hd.live.wallpaper.transparent.screen.clock.activities.ApplyDigitalClock;
import com.hd.live.wallpaper.transparent.screen.clock.activities.HomeScreen;
import com.hd.live.wallpaper.transparent.screen.clock.activities.MainPermissionsActivity;
import com.hd.live.wallpaper.transparent.screen.clock.activities.SettingsActivity;
import prefs.ClockPreferences;

public final class DrawerClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public DrawerClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        boolean isOpen = false;
        switch (mode) {

            case 0:
                ApplyDigitalClock clockActivity = (ApplyDigitalClock) host;
                clockActivity.finish();
                break;

            case 1:
                HomeScreen homeScreen = (HomeScreen) host;
                DrawerLayout navDrawer = homeScreen.getNavDrawer();

                // The drawer state is read before acting, so an open drawer is closed and a closed
                // one is opened from the start edge.
                isOpen = navDrawer.isDrawerOpen(Gravity.START);

                navDrawer = homeScreen.getNavDrawer();
                if (!isOpen) {
                    navDrawer.openDrawer(Gravity.START);
                } else {
                    // closeDrawers() closes every drawer in the layout, not only the start one.
                    navDrawer.closeDrawers();
                }

                break;

            case 2:
                MainPermissionsActivity permissionsActivity = (MainPermissionsActivity) host;
                ClockPreferences clockPreferences = permissionsActivity.preferences;
                ClockPreferences.editor = clockPreferences.preferences.edit();

                // The flag is committed before the home screen is started, so it is already on
                // disk when that activity opens.
                ClockPreferences.editor.putBoolean("permission", true);
                ClockPreferences.editor.commit();

                permissionsActivity.startActivity(new Intent(permissionsActivity, HomeScreen.class));
                break;

            default:
                final SettingsActivity settingsActivity = (SettingsActivity) host;
                final CharSequence[] clocksize = {"Small", "Medium", "Large"};
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, R.style.MyDialogTheme);
                builder.setTitle("Clock Size");
                ClockPreferences clockPreferences4 = settingsActivity.preferences;

                // The dialog preselects the row given by getSizeIndex(). The three labels are rows
                // 0, 1 and 2, which ClockSizeDialogListener maps to Small, Medium and Large Size.
                builder.setSingleChoiceItems(clocksize, clockPreferences4.getSizeIndex(), new ClockSizeDialogListener(settingsActivity));

                builder.show();
        }

    }
}
