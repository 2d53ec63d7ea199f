/*
 * Shows a fixed list of drawable resources in a ViewPager, one image page per entry. The pager
 * reads getCount for the page total and calls instantiateItem to inflate and attach the page for a
 * position. It then uses isViewFromObject and destroyItem to match and detach pages. Each image
 * gets a SlideClickListener built from this adapter and the page position, so a click carries
 * which entry was chosen.
 */
package app.analog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.hd.live.wallpaper.transparent.screen.clock.R

import prefs.ClockPreferences

class AnalogSliderAdapter(val context: Context) : PagerAdapter() {
    /**
     * List order is page order: position 0 shows the first entry and position 19 shows the
     * twentieth.
     */
    private val slideImages = arrayListOf(
        R.drawable.atheme_1,
        R.drawable.atheme_2,
        R.drawable.atheme_3,
        R.drawable.atheme_4,
        R.drawable.atheme_5,
        R.drawable.atheme_6,
        R.drawable.atheme_7,
        R.drawable.atheme_8,
        R.drawable.atheme_9,
        R.drawable.atheme_10,
        R.drawable.atheme_11,
        R.drawable.atheme_12,
        R.drawable.atheme_13,
        R.drawable.atheme_14,
        R.drawable.atheme_15,
        R.drawable.atheme_16,
        R.drawable.atheme_17,
        R.drawable.atheme_18,
        R.drawable.atheme_19,
        R.drawable.atheme_20,
        )
    var helper: ClockPreferences?=null

    override fun getCount(): Int {
        return slideImages.size
    }

    /**
     * The page view itself is returned as the page key, so isViewFromObject can compare by
     * equality and destroyItem can cast the key back to a View.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        helper = ClockPreferences(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.analog_slider, container, false)
        val imageView: ImageView = view.findViewById(R.id.image_view)
        imageView.setImageResource(slideImages[position])
        view.findViewById<ImageView>(R.id.image_view).setOnClickListener(SlideClickListener(this,position))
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
