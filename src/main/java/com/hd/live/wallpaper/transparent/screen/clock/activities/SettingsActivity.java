/*
 * Builds the clock settings screen from saved preferences. onCreate reads a preferences object
 * made from the application-wide MyApplication.instance and sets night mode before the layout is
 * inflated. It then confirms that each required child view exists, building the binding only when
 * all are present. Finally it styles the rows for the current theme, loads the weather and battery
 * toggles from stored values, and attaches click listeners. Until that succeeds, binding stays
 * null and getBinding throws, so nothing may call getBinding before onCreate has got past the view
 * checks.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBindings;

import app.clicks.ActionClickListener;
import clicks.ItemClickListener;

import com.hd.live.wallpaper.transparent.screen.clock.R;
import com.hd.live.wallpaper.transparent.screen.clock.advertisement.MyApplication;

import databinding.ActivitySettingsBinding;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.DrawerClickListener;
import app.ui.listeners.PagerBackClickListener;
import app.ui.listeners.PagerClickListener;

import prefs.ClockPreferences;

public final class SettingsActivity extends AppCompatActivity {
  /**
   * Always 0; its value is assigned in the static initializer below rather than here.
   */
  public static final int NONE;

  /**
   * Assigned at the start of onCreate; every later read in onCreate checks it for null first.
   */
  public ClockPreferences preferences;

  /**
   * Stays null until every required child view has been found; read it through getBinding, which
   * throws while it is unset.
   */
  public ActivitySettingsBinding binding;

  /**
   * Fixed at -1 by the constructor for every instance.
   */
  public final int initialColor;

  static {
    NONE = 0;
  }

  public SettingsActivity() {
    super();
    new LinkedHashMap<>();
    initialColor = -1;
  }

  @Override
  public final void onCreate(Bundle bundle) {
    // Relies on MyApplication.instance having been assigned in MyApplication.onCreate, which runs
    // before any activity in the process is created.
    ClockPreferences storedPreferences = new ClockPreferences(MyApplication.instance);
    this.preferences = storedPreferences;
    // The night mode is chosen before super.onCreate, so the first inflation already uses the
    // saved theme.
    if (storedPreferences.isDarkMode()) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    } else {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
    super.onCreate(bundle);
    View view = null;
    // The layout is inflated with no parent and attachToRoot false, so the unattached root comes
    // back; setContentView attaches it later.
    View inflate = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
    // id always holds the ID currently being looked up. If a lookup fails, the exception below
    // names that first missing view.
    int id = R.id.back;
    ImageView back = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back);
    if (back != null) {
      id = R.id.battery;
      ToggleButton battery = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.battery);
      if (battery != null) {
        id = R.id.batterylayout;
        LinearLayout batteryLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.batterylayout);
        if (batteryLayout != null) {
          id = R.id.cbPhotoNotification;
          // cbPhotoNotification and relToolbar are only checked for presence. The binding
          // constructor takes neither, so they are not kept.
          if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.cbPhotoNotification) != null) {
            id = R.id.clockcolorlayout;
            LinearLayout clockColorLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.clockcolorlayout);
            if (clockColorLayout != null) {
              id = R.id.clockpositionlayout;
              LinearLayout clockPositionLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.clockpositionlayout);
              if (clockPositionLayout != null) {
                id = R.id.clocksizelayout;
                LinearLayout clockSizeLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.clocksizelayout);
                if (clockSizeLayout != null) {
                  id = R.id.imageweather;
                  ToggleButton weather = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.imageweather);
                  if (weather != null) {
                    id = R.id.relToolbar;
                    if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.relToolbar) != null) {
                      id = R.id.weatherlayout;
                      LinearLayout weatherLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.weatherlayout);
                      if (weatherLayout != null) {
                        // The layout's root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout rootLayout = (RelativeLayout) inflate;
                        this.binding = new ActivitySettingsBinding(rootLayout, back, battery, batteryLayout, clockColorLayout, clockPositionLayout, clockSizeLayout, weather, weatherLayout);
                        RelativeLayout root = getBinding().root;
                        // Throws with the message "binding.root" if the root is null.
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        setContentView(root);
                        ClockPreferences clockPreferences = this.preferences;
                        Intrinsics.checkNotNull(clockPreferences);
                        // This reads the dark-mode setting a second time to pick the row drawable.
                        // For example, when dark mode is on, all five rows get
                        // night_linearlayouts.
                        if (clockPreferences.isDarkMode()) {
                          getBinding().clockcolorlayout.setBackgroundResource(R.drawable.night_linearlayouts);
                          getBinding().clocksizelayout.setBackgroundResource(R.drawable.night_linearlayouts);
                          getBinding().clockpositionlayout.setBackgroundResource(R.drawable.night_linearlayouts);
                          getBinding().weatherlayout.setBackgroundResource(R.drawable.night_linearlayouts);
                          view = getBinding().batterylayout;
                          // From here on, id holds a drawable ID rather than a view ID. It is only
                          // used for the battery row's background.
                          id = R.drawable.night_linearlayouts;
                        } else {
                          getBinding().clockcolorlayout.setBackgroundResource(R.drawable.linearlayouts);
                          getBinding().clocksizelayout.setBackgroundResource(R.drawable.linearlayouts);
                          getBinding().clockpositionlayout.setBackgroundResource(R.drawable.linearlayouts);
                          getBinding().weatherlayout.setBackgroundResource(R.drawable.linearlayouts);
                          view = getBinding().batterylayout;
                          id = R.drawable.linearlayouts;
                        }
                        // Applies to the battery row the drawable that was left in id by whichever
                        // branch ran.
                        view.setBackgroundResource(id);
                        // Each listener is given this activity and an integer argument; what a
                        // click does is decided inside those listener classes.
                        getBinding().back.setOnClickListener(new ActionClickListener(4, this));
                        getBinding().clockcolorlayout.setOnClickListener(new ActivityClickListener(this, 2));
                        getBinding().clocksizelayout.setOnClickListener(new DrawerClickListener(this, 3));
                        getBinding().clockpositionlayout.setOnClickListener(new ItemClickListener(4, this));
                        ToggleButton weatherToggle = getBinding().imageweather;
                        ClockPreferences clockPreferences2 = this.preferences;
                        Intrinsics.checkNotNull(clockPreferences2);
                        // The weather toggle is read straight from the underlying
                        // SharedPreferences under the key "Show Weather". If the key was never
                        // saved, it defaults to true, so the toggle starts checked.
                        weatherToggle.setChecked(clockPreferences2.sharedPreferences.getBoolean("Show Weather", true));
                        getBinding().imageweather.setOnClickListener(new PagerClickListener(this, 2));
                        ToggleButton batteryToggle = getBinding().battery;
                        ClockPreferences clockPreferences3 = this.preferences;
                        Intrinsics.checkNotNull(clockPreferences3);
                        // Unlike weather, the battery state comes through the isBatteryEnabled
                        // accessor.
                        batteryToggle.setChecked(clockPreferences3.isBatteryEnabled());
                        getBinding().battery.setOnClickListener(new PagerBackClickListener(this, 2));
                        // Leaves on success, so the throw below runs only when some view lookup
                        // failed.
                        return;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only when a required child is absent. The message gives the resource name of
    // the ID left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
  }

  /**
   * Returns the binding when it is set. Otherwise throwUninitializedPropertyAccessException raises
   * an exception naming "binding", so the trailing return null is never reached in practice.
   */
  public final ActivitySettingsBinding getBinding() {
    ActivitySettingsBinding activitySettingsBinding = this.binding;
    if (activitySettingsBinding != null) {
      return activitySettingsBinding;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    return null;
  }
}
