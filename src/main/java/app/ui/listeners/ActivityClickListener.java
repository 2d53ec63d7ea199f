/*
 * Routes one click to one of three actions. The action is chosen by the mode given at
 * construction, and the stored host is cast to the activity type that action needs. Mode 0 steps a
 * clock pager forward, and mode 1 opens a fixed web address. Every other mode opens a colour
 * picker whose result ClockColorListener saves. A host of the wrong type fails the cast with a
 * ClassCastException.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.hd.live.wallpaper.transparent.screen.clock.activities.ApplyDigitalClock;
import com.hd.live.wallpaper.transparent.screen.clock.activities.MainActivity;
import com.hd.live.wallpaper.transparent.screen.clock.activities.SettingsActivity;
import databinding.ClockActivityBinding;
import yuku.ambilwarna.AmbilWarnaDialog;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;

    public ActivityClickListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 0:
                ApplyDigitalClock clockActivity = (ApplyDigitalClock) host;
                int currentPage = ApplyDigitalClock.CURRENT_PAGE;
                ClockActivityBinding clockActivityBinding = clockActivity.binding;
                // Page 19 is treated as the last page: instead of moving, the next button is
                // hidden. From page 5, for example, the pager moves to page 6.
                if (currentPage == 19) {
                    clockActivityBinding.nextButton.setVisibility(View.INVISIBLE);
                } else {
                    ViewPager viewPager = clockActivityBinding.viewPager;
                    viewPager.setCurrentItem(currentPage + 1);
                }

                break;

            case 1:
                MainActivity mainActivity = (MainActivity) host;
                // Any app registered for ACTION_VIEW on this address handles it; if there is none,
                // startActivity throws ActivityNotFoundException.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sites.google.com/view/sample-privacy-policy/home")));
                break;

            default:
                final SettingsActivity settingsActivity = (SettingsActivity) host;
                // The dialog opens preselected with the activity's initialColor, and the picked
                // colour is saved by ClockColorListener.
                final AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(settingsActivity, settingsActivity.initialColor, new ClockColorListener(settingsActivity));

                colorDialog.getDialog().show();
        }

    }
}
