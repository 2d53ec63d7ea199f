/*
 * Hosts the analog theme pager and keeps the static CURRENT_PAGE equal to the page on screen, for
 * code that reads it statically, and wires three navigation listeners that each get this activity
 * and an action code.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.analog.AnalogSliderAdapter
import app.clicks.ActionClickListener
import app.ui.listeners.PagerBackClickListener
import app.ui.listeners.PagerClickListener
import databinding.AnalogWallpaperBinding

/** Pages through the analog themes; tapping one applies it as the live wallpaper. */
class Applyanalogwallpaper : AppCompatActivity() {
    lateinit var binding: AnalogWallpaperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnalogWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reset on each creation, because the static keeps the last activity's page while the new
        // pager starts at 0.
        CURRENT_PAGE = 0
        binding.viewPager.adapter = AnalogSliderAdapter(this)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                CURRENT_PAGE = position
            }
        })
        // ActionClickListener takes the code first and the activity second; the other listeners
        // take them in the reverse order.
        binding.back.setOnClickListener(ActionClickListener(2, this))
        binding.previous.setOnClickListener(PagerClickListener(this, 0))
        binding.nextButton.setOnClickListener(PagerBackClickListener(this, 0))
    }

    companion object {
        @JvmField
        var CURRENT_PAGE = 0
    }
}
