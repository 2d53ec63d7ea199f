/*
 * The only shared state is the activity's currentNativeAd field: this handler writes it, so a
 * later ad finds the earlier one there and can release it. Rendering inflates ad_unified_small,
 * fills and registers the headline, body and call-to-action views, attaches the ad, then swaps the
 * result into the fl_adplaceholder frame.
 */
package nativeads

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.hd.live.wallpaper.transparent.screen.clock.R
import com.hd.live.wallpaper.transparent.screen.clock.activities.ClockWallPapers

/**
 * Keeps a loaded native ad in the clock wallpapers screen, destroying the one it held, and shows
 * its headline, body and call to action in the screen's ad slot. An ad that arrives for a
 * finishing screen is destroyed.
 */
class NativeAdCallback(val type: Int, private val activity: ClockWallPapers) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        // Checked first so such an ad is neither stored nor rendered into a dead screen.
        if (activity.isDestroyed || activity.isFinishing) {
            ad.destroy()
            return
        }
        activity.currentNativeAd?.destroy()
        activity.currentNativeAd = ad
        // Inflated without a parent; the slot becomes its parent when it is added below.
        val adView = activity.layoutInflater.inflate(R.layout.ad_unified_small, null) as NativeAdView
        val headline = adView.findViewById<TextView>(R.id.ad_headline)
        headline.text = ad.headline
        adView.setHeadlineView(headline)
        // Body and call to action as the home screen's small slot fills them: one the ad lacks is hidden.
        val body = adView.findViewById<TextView>(R.id.ad_body)
        body.text = ad.body
        // INVISIBLE, not GONE, keeps the missing view's space so the layout does not shift.
        body.visibility = if (ad.body == null) View.INVISIBLE else View.VISIBLE
        adView.setBodyView(body)
        val callToAction = adView.findViewById<Button>(R.id.ad_call_to_action)
        callToAction.text = ad.callToAction
        callToAction.visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
        adView.setCallToActionView(callToAction)
        adView.setNativeAd(ad)
        val slot = activity.findViewById<FrameLayout>(R.id.fl_adplaceholder)
        // Clearing first leaves exactly one ad view in the slot.
        slot.removeAllViews()
        slot.addView(adView)
    }
}
