/*
 * Click handler for the settings screen that builds a fresh single-choice dialog on every tap; the
 * row the user picks is handled by a ClockPositionDialogListener bound to the same activity.
 */
package clicks;

import android.app.AlertDialog;
import android.view.View;

import com.hd.live.wallpaper.transparent.screen.clock.R;
import com.hd.live.wallpaper.transparent.screen.clock.activities.SettingsActivity;

import app.ui.listeners.ClockPositionDialogListener;

/** Opens the clock position dialog (Top, Center, Bottom) with the stored row selected. */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsActivity activity;

    public ItemClickListener(int type, SettingsActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CharSequence[] positions = {"Top", "Center", "Bottom"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        builder.setTitle("Clock Position");
        // Row order fixes the indices as 0 Top, 1 Center and 2 Bottom; a checked index of -1
        // leaves no row selected.
        builder.setSingleChoiceItems(positions, activity.preferences.getSelectedIndex(), new ClockPositionDialogListener(activity));
        builder.show();
    }
}
