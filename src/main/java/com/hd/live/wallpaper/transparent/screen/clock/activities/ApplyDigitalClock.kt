/*
 * Hosts the digital theme pager and mirrors its selected page into the static CURRENT_PAGE, which
 * click listeners read instead of asking the pager itself.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.clicks.ActionClickListener
import app.digital.DigitalSliderAdapter
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.DrawerClickListener
import databinding.ClockActivityBinding

/** Pages through the digital themes; tapping one applies it as the live wallpaper. */
class ApplyDigitalClock : AppCompatActivity() {
    lateinit var binding: ClockActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ClockActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The static outlives the activity, so it is reset here to match the pager's starting
        // page.
        CURRENT_PAGE = 0
        binding.viewPager.adapter = DigitalSliderAdapter(this)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Only page changes update it, because the initial page 0 does not fire
                // onPageSelected; the reset above covers that case.
                CURRENT_PAGE = position
            }
        })
        // The integer passed to each listener chooses its action; what each code does is defined
        // in that listener.
        binding.back.setOnClickListener(DrawerClickListener(this, 0))
        binding.previous.setOnClickListener(ActionClickListener(1, this))
        binding.nextButton.setOnClickListener(ActivityClickListener(this, 0))
    }

    companion object {
        @JvmField
        var CURRENT_PAGE = 0

        /** The same page, under the name ActionClickListener reads. */
        val currentPosition: Int
            get() = CURRENT_PAGE
    }
}
