/*
 * Drives AdManager's interstitial load and show cycle and CapturingCallback's native ad binding
 * under Robolectric. Each test starts from TestSupport.reset and a new AdManager whose listener
 * only counts onAdReady and onProceed calls. Load results arrive as main looper tasks, so tests
 * idle the looper before reading the counters. Native tests build real activities, give test
 * NativeAd objects to CapturingCallback and inspect what lands in the fl_adplaceholder slot.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.events.CapturingCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.hd.live.wallpaper.transparent.screen.clock.R;
import com.hd.live.wallpaper.transparent.screen.clock.TestSupport;
import com.hd.live.wallpaper.transparent.screen.clock.activities.HomeScreen;
import com.hd.live.wallpaper.transparent.screen.clock.advertisement.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** AdManager's interstitial flow and CapturingCallback's native ad binding. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit makes a new instance for every test method, so both counters start at zero each time.
     */
    private int ready;
    private int proceeded;
    private AdManager manager;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        manager = new AdManager(MyApplication.instance);
        manager.listener = new AdManager.Listener() {
            @Override
            public void onAdReady() {
                ready++;
            }

            @Override
            public void onProceed() {
                proceeded++;
            }
        };
    }

    @Test
    public void oneInterstitialLoadsAtATime() {
        // Before idling, ready is already 1: the first call only starts a load, and the second
        // sees loading set and reports ready at once. The finished load then brings the count to
        // 2.
        manager.loadAd("inter");
        manager.loadAd("inter");
        assertEquals("the second call only reports ready", 1, ready);
        TestSupport.idle();
        assertEquals(2, ready);
        assertNotNull(manager.interstitialAd);
        assertFalse(manager.loading);
    }

    @Test
    public void aFailedLoadStillReadiesAndShowingWithoutAnAdProceedsAtOnce() {
        // This load is expected to fail; a failure must still call onAdReady once, clear loading
        // and leave no stored ad.
        manager.loadAd("");
        TestSupport.idle();
        assertEquals(1, ready);
        assertNull(manager.interstitialAd);
        assertFalse(manager.loading);
        // With no stored ad, showAd must call onProceed synchronously, without any looper idling.
        manager.showAd(Robolectric.buildActivity(HomeScreen.class).setup().get());
        assertEquals(1, proceeded);
    }

    @Test
    public void anAdThatFailsToShowClosesTheLoadingScreenAndProceeds() {
        // Hands an anonymous InterstitialAd straight to the load callback so showAd finds a stored
        // ad; its show reports failure through whatever callback AdManager set on it.
        new InterstitialLoadCallback(manager).onAdLoaded(new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not ready", "test"));
            }
        });
        manager.showAd(home());
        // The static dialog is still up right after showAd; closing it, proceeding and dropping
        // the ad all happen in tasks that run within one second of looper time.
        assertTrue(AdManager.dialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(AdManager.dialog.isShowing());
        assertEquals(1, proceeded);
        assertNull("the stale ad is dropped", manager.interstitialAd);
    }

    /** An ad that records being destroyed. */
    private static final class Ad extends NativeAd {
        boolean destroyed;

        Ad(String headline, String body, String callToAction, String price, String store) {
            super(headline, body, callToAction, null, price, store, -1.0, "Maker");
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    private HomeScreen home() {
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    @Test
    public void nativeAdIsBoundIntoTheSlotReplacingThePreviousOne() {
        HomeScreen home = home();
        FrameLayout slot = home.findViewById(R.id.fl_adplaceholder);
        Ad first = new Ad("First", "body", "Install", "$1", "Store");
        // The "dialog" key with every field set: headline, price and store show, the icon view
        // stays GONE and the activity's loading layout is hidden.
        new CapturingCallback(home, "dialog", slot).onNativeAdLoaded(first);
        NativeAdView view = (NativeAdView) slot.getChildAt(0);
        assertEquals("First", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals("$1", ((TextView) view.getPriceView()).getText().toString());
        assertEquals(View.VISIBLE, view.getStoreView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.loading_layout).getVisibility());

        Ad second = new Ad("Second", null, null, null, null);
        // A second bind into the same slot must destroy the first ad and replace the child rather
        // than add one. Every view whose value is null must become INVISIBLE.
        new CapturingCallback(home, "dialog", slot).onNativeAdLoaded(second);
        assertTrue("the previous ad is destroyed", first.destroyed);
        assertEquals(1, slot.getChildCount());
        view = (NativeAdView) slot.getChildAt(0);
        for (View hidden : new View[] {view.getBodyView(), view.getPriceView(), view.getStoreView(), view.getStarRatingView()}) {
            assertEquals(View.INVISIBLE, hidden.getVisibility());
        }
        assertSame(second, home.getCurrentNativeAd());
    }

    @Test
    public void aFinishingActivityDestroysTheAdAndTheSmallLayoutServesOtherSlots() {
        HomeScreen home = home();
        FrameLayout slot = home.findViewById(R.id.fl_adplaceholder);
        Ad ad = new Ad("Small", "body", null, null, null);
        // The "main" key uses the smaller layout, which still has ad_body; with no call to action,
        // that button is INVISIBLE.
        new CapturingCallback(home, "main", slot).onNativeAdLoaded(ad);
        assertNotNull(((View) slot.getChildAt(0)).findViewById(R.id.ad_body));
        assertEquals(View.INVISIBLE, ((NativeAdView) slot.getChildAt(0)).getCallToActionView().getVisibility());

        // Once the activity is finishing, a newly loaded ad is destroyed at once and the current
        // ad stays the earlier one.
        home.finish();
        Ad late = new Ad("Late", null, null, null, null);
        new CapturingCallback(home, "main", slot).onNativeAdLoaded(late);
        assertTrue(late.destroyed);
        assertSame(ad, home.getCurrentNativeAd());
    }
}
