/*
 * Shows two drawables in a ViewPager, each in a GifImageView inflated from rain_drops_layout.
 * Pages are created, matched and removed as in the other slider adapters, with the returned view
 * serving as its own page key.
 */
package app.rain

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.hd.live.wallpaper.transparent.screen.clock.R

import prefs.ClockPreferences

import app.analog.SlideClickListener

import pl.droidsonroids.gif.GifImageView

class RainSliderAdapter(val context: Context, var activity: Activity) : PagerAdapter() {
    /**
     * Unlike the other adapters, this list is public, so code holding the adapter can read it.
     * Position 0 shows the first entry.
     */
    val slideImages = arrayListOf(

        R.drawable.rains,
        R.drawable.rain_two
    )
    var helper: ClockPreferences? = null

    override fun getCount(): Int {
        return slideImages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        helper = ClockPreferences(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.rain_drops_layout, container, false)
        val imageView: GifImageView = view.findViewById(R.id.image_views)
        imageView.setImageResource(slideImages[position])
        // The listener here is built with the position first and the adapter second.
        view.findViewById<GifImageView>(R.id.image_views).setOnClickListener(
            SlideClickListener(
                position, this
            )
        )
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
