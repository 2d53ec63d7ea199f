/*
 * Screen offering the digital and analog clock wallpapers, themed from the stored dark-mode
 * preference. onCreate sets up the shared interstitial AdManager and a native ad request, each
 * only when enabled in AdIds and a network is present; otherwise the native slot is hidden. Taps
 * are debounced: the digital choice first needs fine location permission, while the analog one
 * opens directly. Back, by key or button, goes through onBackPressed, which shows the interstitial
 * and finishes from the listener's onProceed, or finishes at once.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ads.AdManager
import app.ui.listeners.AdErrorLogger
import com.hd.live.wallpaper.transparent.screen.clock.R
import com.hd.live.wallpaper.transparent.screen.clock.advertisement.MyApplication
import com.hd.live.wallpaper.transparent.screen.clock.databinding.ActivityClockWallPapersBinding
import ads.AdIds
import android.util.Log
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import nativeads.NativeAdCallback
import prefs.ClockPreferences
import utils.DebouncedClickListener

class ClockWallPapers : AppCompatActivity() {
/**
 * Created at the start of onCreate; later reads use !! and so depend on that order.
 */
private var prefs: ClockPreferences? = null
    private lateinit var binding: ActivityClockWallPapersBinding

    /**
     * Assigned only in onCreate when the interstitial is enabled and online; it stays null
     * otherwise, so onBackPressed falls back to finish().
     */
    private var interstitialAd: AdManager? = null
    var currentNativeAd: NativeAd? = null

    companion object {
        val requestCode = 0
    }


    /**
     * With ads enabled and a network present, finishing waits for the ad listener's onProceed.
     * Otherwise the screen closes at once.
     * The wait needs the ad manager made at creation: a screen created offline has none and closes
     * at once.
     */
    override fun onBackPressed() {

        if (isOnline()) {
            if (AdIds.liveWallpaperInterstitialEnabled) {
                interstitialAd?.showAd(this)
                    ?: finish()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    @SuppressLint("WrongThread")
    override fun onCreate(savedInstanceState: Bundle?) {
        val app = MyApplication.instance
        prefs = ClockPreferences(app)
        // The night mode is set before super.onCreate so that this activity is created with the
        // chosen theme.
        if (prefs!!.isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)

        binding = ActivityClockWallPapersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (AdIds.liveWallpaperInterstitialEnabled && isOnline()) {
            // AdManager.instance is a process-wide single instance, created lazily with the
            // application context and shared with MainActivity.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(MyApplication.instance!!)
            }
            interstitialAd = AdManager.instance!!
            // Load our full screen ad
            interstitialAd?.loadAd(AdIds.interstitialAdId)
            // Respond to the AdManager callbacks
            interstitialAd?.listener = object : AdManager.Listener {
                override fun onAdReady() {
                    // Do nothing
                }

                override fun onProceed() {
                    finish()
                }
            }
        }
        if (AdIds.nativeLiveClockEnabled && isOnline()) {

            val adId = AdIds.nativeAdId
            val builder = AdLoader.Builder(this, adId)

            val listener = NativeAdCallback(6, this)
            // A RemoteException is only logged; the build continues without the native ad
            // listener.
            try {
                builder.forNativeAd(listener)
            } catch (e: RemoteException) {
                Log.w("ClockWallPapers", "Failed to add google native ad listener", e)
            }

            // Load failures of the native ad are handed to AdErrorLogger.
            builder.withAdListener(AdErrorLogger())
            try {
                builder.withNativeAdOptions(NativeAdOptions.Builder().build())
            } catch (e: RemoteException) {
                Log.w("ClockWallPapers", "Failed to specify native ad options", e)
            }
            val adLoader = builder.build()

            val adRequest = AdRequest.Builder().build()

            adLoader.loadAd(adRequest)
        } else {
            // With the native ad disabled or offline, the placeholder is hidden so that no empty
            // slot stays on screen.
            val nativeView: View = findViewById(R.id.nativeview)
            nativeView.visibility = View.GONE
        }


        val dialog: Dialog = Dialog(this)
        // Request code for requestPermissions; onRequestPermissionsResult does not react to it, so
        // after a grant the user must tap again.
        val MULTIPLE_PERMISSIONS = 1
        val permissions =
            arrayOf<String>(
                Manifest.permission.ACCESS_FINE_LOCATION
            )

        // Dark mode uses the alternative background drawables for both clock tiles.
        if (prefs!!.isDarkMode()) {
            binding.analogclockLayout.setBackgroundResource(R.drawable.analogclockchange)

            binding.liveclockLayout.setBackgroundResource(R.drawable.digitalclockchange)
        } else {
            binding.analogclockLayout.setBackgroundResource(R.drawable.analogclock)

            binding.liveclockLayout.setBackgroundResource(R.drawable.digitalclock)
        }

        binding.liveclockLayout.clickWithDebounce {
            // Without fine location this tap only asks for the permission; ApplyDigitalClock opens
            // on a later tap, once the permission is granted.
            if (!hasPermissions(this, *permissions)) {
                if (!hasPermissions(this, *permissions)) {
                    ActivityCompat.requestPermissions(this, permissions, MULTIPLE_PERMISSIONS)
                }
            } else {
                val intent = Intent(applicationContext, ApplyDigitalClock::class.java)
                intent.putExtra("backgrounds", "Hello world")
                startActivity(intent)
            }
        }


        binding.analogclockLayout.clickWithDebounce {
            val intent = Intent(applicationContext, Applyanalogwallpaper::class.java)
            intent.putExtra("analog", "Hello world")
            startActivity(intent)
        }

        // The on-screen back button takes the same ad-or-finish path as the system back key.
        binding.back.clickWithDebounce {
            onBackPressed()
        }
    }


    /**
     * Only forwards to super, so a grant here does not open the digital clock screen by itself.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Stops at the first permission that is not granted; with no permissions passed, it returns
     * true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        var hasAllPermissions = true
        for (permission in permissions) {
            val res = ContextCompat.checkSelfPermission(context, permission)
            if (res != PackageManager.PERMISSION_GRANTED) {
                hasAllPermissions = false
                break
            }
        }
        return hasAllPermissions
    }

    /**
     * Counts as online whenever an active network is reported, without checking its connected
     * state.
     */
    fun isOnline(): Boolean {
        val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = conMgr.activeNetworkInfo
        return activeNetwork != null
    }

    /**
     * Each click goes through DebouncedClickListener before the action runs; the extension is
     * visible only inside this activity.
     */
    fun View.clickWithDebounce(action: (View) -> Unit) {
        setOnClickListener(DebouncedClickListener { action(it) })
    }
}
