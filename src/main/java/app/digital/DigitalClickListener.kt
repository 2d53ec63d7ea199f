/*
 * Per-page click handler for the digital slider: it writes the page index as the digital theme,
 * then opens the system live-wallpaper chooser preset to the digital clock service.
 */
package app.digital

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.hd.live.wallpaper.transparent.screen.clock.digital_clock_service.DigitalClockLiveWallpaperService
import prefs.ClockPreferences

/** Tap on a digital theme page: stores the theme and opens the chooser for the digital clock. */
class DigitalClickListener(private val adapter: DigitalSliderAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val context = adapter.context
        // DigitalClockLiveWallpaperService.drawFrame reads this back on every frame and clamps it
        // to the THEMES range.
        ClockPreferences(context).setDigitalTheme(position)
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(context, DigitalClockLiveWallpaperService::class.java)
        )
        context.startActivity(intent)
    }
}
