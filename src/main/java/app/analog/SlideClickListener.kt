/*
 * Click handler shared by the analog and rain sliders: whichever constructor is used records the
 * adapter, and onClick branches on its runtime type. The rain branch streams the page's raw image
 * to WallpaperManager; the analog branch saves the page index through ClockPreferences and
 * launches the system live-wallpaper chooser preset to the analog clock service.
 */
package app.analog

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import app.rain.RainSliderAdapter
import com.hd.live.wallpaper.transparent.screen.clock.analog_clock_wallpaper_services.AnalogClockWallpaperService
import java.io.IOException
import prefs.ClockPreferences

/**
 * Tap on a slider page. An analog page stores its theme and opens the live-wallpaper chooser for
 * the analog clock; a rain page sets its image as the wallpaper.
 */
class SlideClickListener private constructor(
    private val adapter: PagerAdapter,
    private val position: Int,
) : View.OnClickListener {
    constructor(adapter: AnalogSliderAdapter, position: Int) : this(adapter as PagerAdapter, position)

    constructor(position: Int, adapter: RainSliderAdapter) : this(adapter as PagerAdapter, position)

    override fun onClick(v: View) {
        val adapter = adapter
        if (adapter is RainSliderAdapter) {
            val context = adapter.context
            try {
                // use closes the raw stream even when setStream throws; an IOException is only
                // logged, so the user gets no feedback when setting the wallpaper fails.
                context.resources.openRawResource(adapter.slideImages[position]).use {
                    WallpaperManager.getInstance(context).setStream(it)
                }
            } catch (e: IOException) {
                Log.e("SlideClickListener", "Could not set the wallpaper", e)
            }
        } else if (adapter is AnalogSliderAdapter) {
            val context = adapter.context
            // Saved before the chooser starts, so the theme is already stored when the chooser
            // opens.
            ClockPreferences(context).setSelectedTheme(position)
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, AnalogClockWallpaperService::class.java)
            )
            context.startActivity(intent)
        }
    }
}
