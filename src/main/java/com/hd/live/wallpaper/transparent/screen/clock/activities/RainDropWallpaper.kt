/*
 * Hosts the rain image pager and tracks its page in the static CURRENT_PAGE, like the other slider
 * screens. When the banner switch is on, it creates a banner at runtime inside bannerContainer,
 * and the load outcome is reported through BannerListener to a WallpaperVisibilityCallback built
 * on this activity.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities

import ads.AdIds
import ads.BannerListener
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.rain.RainSliderAdapter
import app.ui.listeners.PagerBackClickListener
import app.ui.listeners.PagerClickListener
import app.ui.listeners.WallpaperVisibilityCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import viewbinding.RainDropWallpaperBinding

/** Pages through the rain images; tapping one sets it as the wallpaper. */
class RainDropWallpaper : AppCompatActivity() {
    lateinit var binding: RainDropWallpaperBinding

    /** Covers the banner slot until a banner loads. */
    lateinit var overlayView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RainDropWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overlayView = binding.overlay
        // Reset because the static keeps the previous activity's page.
        CURRENT_PAGE = 0
        binding.viewPager.adapter = RainSliderAdapter(this, this)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                CURRENT_PAGE = position
            }
        })
        binding.nextButton.setOnClickListener(PagerClickListener(this, 1))
        binding.back.setOnClickListener(PagerBackClickListener(this, 1))
        // With the switch off, no banner is created and the overlay stays as the layout defines
        // it.
        if (AdIds.bannerAdEnabled) {
            val adView = AdView(this)
            adView.setAdUnitId(AdIds.bannerAdId)
            adView.setAdListener(BannerListener(WallpaperVisibilityCallback(this)))
            // The banner is attached to the container before loadAd, so a loaded banner already
            // has a place to show.
            binding.bannerContainer.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    companion object {
        @JvmField
        var CURRENT_PAGE = 0
    }
}
