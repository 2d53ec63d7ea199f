/*
 * Routes a click to one of several actions, chosen by the integer type, and casts the untyped
 * target to the class that type expects. Type 0 calls onClicked on a ClickTarget, 1 steps the
 * digital clock pager back, 2 and every other unlisted type finish an activity, and 3 runs
 * MainActivity's start flow. If the type and target do not match, the cast throws
 * ClassCastException when the click happens, not at construction.
 */
package app.clicks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import app.clicks.ClickTarget
import com.hd.live.wallpaper.transparent.screen.clock.activities.ApplyDigitalClock
import com.hd.live.wallpaper.transparent.screen.clock.activities.Applyanalogwallpaper
import com.hd.live.wallpaper.transparent.screen.clock.activities.MainActivity
import com.hd.live.wallpaper.transparent.screen.clock.activities.SettingsActivity

class ActionClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as ClickTarget).onClicked()

            // Selects the page before the companion's currentPosition, e.g. a currentPosition of 3
            // selects page 2.
            1 -> with(target as ApplyDigitalClock) { binding.viewPager.currentItem = ApplyDigitalClock.currentPosition - 1 }
            2 -> with(target as Applyanalogwallpaper) { finish() }

            3 -> {
                with(target as MainActivity) {
                    val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    val activeNetwork: NetworkInfo? = conMgr.activeNetworkInfo

                    if (activeNetwork != null) {
                        // When online, navigation is left to the ad listener's onProceed. Offline,
                        // it runs straight away.
                        // So it does when the screen resumed offline and made no ad manager.
                        interstitialAd?.showAd(this)
                            ?: openNextScreen()
                    } else {
                        openNextScreen()
                    }
                }
            }

            else -> with(target as SettingsActivity) { finish() }
        }
    }


}
