/*
 * Timing uses elapsedRealtime, which ignores wall-clock changes.
 */
package utils

import android.os.SystemClock
import android.view.View

/**
 * Runs [action] on a tap; further taps within [INTERVAL_MS] of the last run are ignored, so a
 * double tap opens one screen. The first tap always runs.
 */
class DebouncedClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastRun = 0L
    /**
     * Covers the first tap, as lastRun 0 may be within the interval just after boot.
     */
    private var ran = false

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Run at 5000: a tap at 5600 is skipped, one at 6000 runs.
        if (ran && now - lastRun < INTERVAL_MS) return
        ran = true
        lastRun = now
        action(v)
    }

    companion object {
        const val INTERVAL_MS = 1000L
    }
}
