/*
 * Shows a fixed list of twenty drawable resources in a ViewPager, one image page per entry. The
 * pager asks getCount for the page total and calls instantiateItem to inflate digital_slider, set
 * the image for that position and attach it. It then uses isViewFromObject and destroyItem to
 * match and detach pages. Clicks on each image go to a DigitalClickListener given this adapter and
 * the page position.
 */
package app.digital

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.hd.live.wallpaper.transparent.screen.clock.R

import prefs.ClockPreferences

class DigitalSliderAdapter(val context: Context) : PagerAdapter(), View.OnClickListener {
    private val slideImages = arrayListOf(
        R.drawable.dtheme_1,
        R.drawable.dtheme_2,
        R.drawable.dtheme_3,
        R.drawable.dtheme_4,
        R.drawable.dtheme_5,
        R.drawable.dtheme_6,
        R.drawable.dtheme_7,
        R.drawable.dtheme_8,
        R.drawable.dtheme_9,
        R.drawable.dtheme_10,
        R.drawable.dtheme_11,
        R.drawable.dtheme_12,
        R.drawable.dtheme_13,
        R.drawable.dtheme_14,
        R.drawable.dtheme_15,
        R.drawable.dtheme_16,
        R.drawable.dtheme_17,
        R.drawable.dtheme_18,
        R.drawable.dtheme_19,
        R.drawable.dtheme_20,
    )
    /**
     * Stays null until the pager builds its first page, and is replaced with a new
     * ClockPreferences every time a page is created.
     */
    var helper: ClockPreferences? = null

    override fun getCount(): Int {
        return slideImages.size
    }

    /**
     * Inflating with attachToRoot false and then calling addView attaches the page to the
     * container exactly once. The view is returned as its own page key, which destroyItem later
     * casts back to remove it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        helper = ClockPreferences(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.digital_slider, container, false)
        val imageView: ImageView = view.findViewById(R.id.image_view)
        imageView.setImageResource(slideImages[position])
        view.findViewById<ImageView>(R.id.image_view).setOnClickListener(
            DigitalClickListener(
                this, position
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

    override fun onClick(v: View?) {
        when (v!!.id) {

        }
    }

}
