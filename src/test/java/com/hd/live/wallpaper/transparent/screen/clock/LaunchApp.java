/*
 * Finds the launcher entry point through the manifest instead of naming it, starts it with
 * Robolectric and idles the main looper so posted work runs. It then walks the visible view tree
 * to print and check the text shown. The check needs exactly one LAUNCHER activity and expects a
 * visible Start button and a Privacy Policy text.
 */
package com.hd.live.wallpaper.transparent.screen.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a launcher would: resolves the LAUNCHER activity from the manifest, starts it
 * and prints what its first screen shows (mvn test -Dtest=LaunchApp).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @org.junit.Before
    public void setUp() throws Exception {
        com.hd.live.wallpaper.transparent.screen.clock.TestSupport.reset();
    }

    @Test
    public void launcherActivityShowsStartButtonAndPrivacyLink() throws Exception {
        // Installed before the activity starts so that its startup sees whatever the providers set
        // up.
        com.hd.live.wallpaper.transparent.screen.clock.TestSupport.installProviders();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so launcher activities of other packages cannot
        // change the single expected match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        String name = found.get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        List<String> shown = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), shown);
        System.out.println("Started " + name + "; the screen shows: " + shown);
        View start = activity.findViewById(R.id.buttonstart);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals("Start", ((TextView) start).getText().toString());
        assertNotNull(activity.findViewById(R.id.privacyPolicytext));
        assertEquals(true, shown.contains("Privacy Policy"));
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, so text
        // inside hidden parents never counts as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; a Button is a TextView, which is how the Start label gets
        // collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
