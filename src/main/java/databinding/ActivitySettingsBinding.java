/*
 * Groups the views of the settings screen: a RelativeLayout root, an ImageView, two ToggleButtons
 * and five LinearLayout sections. Unlike the pager bindings it has no inflate or bind step, so
 * whoever looks the views up passes them to the public constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;

/** View binding of layout activity_settings; SettingsActivity looks the views up itself. */
public final class ActivitySettingsBinding implements ViewBinding {
  public final RelativeLayout root;
  public final ImageView back;
  public final ToggleButton battery;
  public final LinearLayout batterylayout;
  public final LinearLayout clockcolorlayout;
  public final LinearLayout clockpositionlayout;
  public final LinearLayout clocksizelayout;
  public final ToggleButton imageweather;
  public final LinearLayout weatherlayout;

  /**
   * Stores each view as passed with no null check, so a view that was not found reaches its field
   * as null.
   */
  public ActivitySettingsBinding(RelativeLayout root, ImageView back, ToggleButton battery,
      LinearLayout batterylayout, LinearLayout clockcolorlayout, LinearLayout clockpositionlayout,
      LinearLayout clocksizelayout, ToggleButton imageweather, LinearLayout weatherlayout) {
    this.root = root;
    this.back = back;
    this.battery = battery;
    this.batterylayout = batterylayout;
    this.clockcolorlayout = clockcolorlayout;
    this.clockpositionlayout = clockpositionlayout;
    this.clocksizelayout = clocksizelayout;
    this.imageweather = imageweather;
    this.weatherlayout = weatherlayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
