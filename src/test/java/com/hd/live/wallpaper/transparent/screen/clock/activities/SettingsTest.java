/*
 * Tests the settings activity through its rows, where each row opens an AlertDialog or flips a
 * toggle. Every choice is written to the shared preferences the activity holds. Size and position
 * choices are also sent to the digital clock service in a start intent, which serviceIntent reads
 * back. setUp builds a fresh activity after the shared reset, and stored is the same
 * SharedPreferences the activity writes.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ui.listeners.ClockPositionDialogListener;
import app.ui.listeners.ClockSizeDialogListener;

import com.hd.live.wallpaper.transparent.screen.clock.digital_clock_service.DigitalClockLiveWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen's rows, dialogs and toggles. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity settings;
    private SharedPreferences stored;

    @Before
    public void setUp() throws Exception {
        com.hd.live.wallpaper.transparent.screen.clock.TestSupport.reset();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Aliases the activity's own store, so assertions see its commits without reopening it.
        stored = settings.preferences.preferences;
    }

    private Intent serviceIntent() {
        Intent intent = shadowOf(settings.getApplication()).getNextStartedService();
        // Fails unless the next started service is the digital clock service, then returns the
        // intent so its extras can be checked.
        assertEquals(DigitalClockLiveWallpaperService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void colourRowStoresTheColourPickedInTheDialog() {
        settings.getBinding().clockcolorlayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming without touching the picker stores its starting colour, white.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("starts from white", 0xFFFFFFFF, stored.getInt("clockcolor", 0));
    }

    @Test
    public void sizeDialogPreselectsTheStoredRowAndStoresThePickedSize() {
        // The size dialog's checked row is seeded under clockpositionpos, and the test expects row
        // 2 to show as checked.
        stored.edit().putInt("clockpositionpos", 2).commit();
        settings.getBinding().clocksizelayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        // Row 0 is Small Size. The click sends it to the service under UserID, stores it, sets the
        // size index to 0 and closes the dialog.
        shadowOf(dialog).clickOnItem(0);
        assertEquals("Small Size", serviceIntent().getStringExtra("UserID"));
        assertEquals("Small Size", stored.getString("clocksize", null));
        assertEquals(0, settings.preferences.getSizeIndex());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void positionDialogStoresEveryRowBottomIncluded() {
        settings.getBinding().clockpositionlayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With nothing stored, row 1, Center, is checked. Row 2 sends Bottom under AppID and sets
        // the selected index to 2.
        assertEquals("Center by default", 1, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(2);
        assertEquals("Bottom", serviceIntent().getStringExtra("AppID"));
        assertEquals("Bottom", stored.getString("clockpos", null));
        assertEquals(2, settings.preferences.getSelectedIndex());
        shadowOf(dialog).clickOnItem(0);
        assertEquals("Top", stored.getString("clockpos", null));
    }

    @Test
    public void aDialogClickOutsideTheRowsChangesNothing() {
        settings.getBinding().clockpositionlayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // BUTTON_POSITIVE and 3 are not row indexes of these lists, so both listeners must ignore
        // them and leave the dialog and both keys alone.
        new ClockPositionDialogListener(settings).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        new ClockSizeDialogListener(settings).onClick(dialog, 3);
        assertTrue(dialog.isShowing());
        assertFalse(stored.contains("clockpos"));
        assertFalse(stored.contains("clocksize"));
    }

    @Test
    public void togglesStoreFalseThenTrueAndBackFinishes() {
        // Weather starts checked and battery unchecked, so the first click on each stores the
        // opposite of its start.
        assertTrue("weather starts on", settings.getBinding().imageweather.isChecked());
        assertFalse("battery starts off", settings.getBinding().battery.isChecked());
        settings.getBinding().imageweather.performClick();
        assertFalse(stored.getBoolean("Show Weather", true));
        settings.getBinding().imageweather.performClick();
        assertTrue(stored.getBoolean("Show Weather", false));
        settings.getBinding().battery.performClick();
        assertTrue(settings.preferences.isBatteryEnabled());
        settings.getBinding().battery.performClick();
        assertFalse(stored.getBoolean("Show Battery", true));
        settings.getBinding().back.performClick();
        assertTrue(settings.isFinishing());
    }
}
