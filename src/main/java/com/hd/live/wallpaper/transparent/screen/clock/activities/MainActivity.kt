/*
 * Start screen that applies the stored dark-mode setting before creation, sets up remote config
 * and wires the start and privacy-policy buttons. On each resume with a network present, it takes
 * the shared AdManager. It installs a listener that reveals the start button once an ad is ready
 * and calls openNextScreen on proceed, then starts loading an interstitial. Offline, the button is
 * shown at once. The start button's ActionClickListener, type 3, reads interstitialAd and either
 * shows the ad or calls openNextScreen, which picks the next activity from a stored permission
 * flag.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import ads.AdManager
import app.adconfig.AdConfigLoader
import app.adconfig.ComponentHelper
import com.google.android.gms.tasks.OnCompleteListener
import app.clicks.ActionClickListener
import app.ui.listeners.ActivityClickListener
import com.hd.live.wallpaper.transparent.screen.clock.R
import com.hd.live.wallpaper.transparent.screen.clock.advertisement.MyApplication
import com.hd.live.wallpaper.transparent.screen.clock.databinding.ActivityMainBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import prefs.ClockPreferences

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Public so that ActionClickListener can show the ad; assigned only in onResume while a
     * network is present.
     */
    var interstitialAd: AdManager? = null
    private var prefs: ClockPreferences? = null

    companion object {
        private const val requestCode = 0
    }

    /**
     * Assigned in onCreate and read in onResume, which the lifecycle always runs afterwards.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {

        prefs = ClockPreferences(MyApplication.instance)
        if (prefs!!.isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.d("onCreate__", "true")


        remoteConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // Within 3600 seconds of the last successful fetch, fetchAndActivate uses the cached
        // values instead of fetching again.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
        val configSettings: FirebaseRemoteConfigSettings = settingsBuilder.build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        if (prefs!!.isDarkMode()) {
            binding.logo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mainicons))
        } else {
            // Only the light theme forces white text on the start button.
            binding.buttonstart.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.logo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.splash_icon))
        }

        // Type 3 sends the tap to the ad-or-navigate branch of ActionClickListener.
        binding.buttonstart.setOnClickListener(ActionClickListener(3, this))
        binding.privacyPolicytext.setOnClickListener(ActivityClickListener(this, 1))

    }

    override fun onResume() {
        val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork: NetworkInfo? = conMgr.activeNetworkInfo
        if (activeNetwork != null) {
            // The ad manager
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(MyApplication.instance!!)
            }

            interstitialAd = AdManager.instance!!
            interstitialAd?.listener = object : AdManager.Listener {
                // While online, this is the only shown place that reveals the start button, so it
                // appears once an ad has loaded.
                override fun onAdReady() {
                    // Enable the button and hide the progress bar
                    binding.buttonstart.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }

                override fun onProceed() {
                    // Navigation happens here after the ad flow, so the ad itself does not open
                    // the next screen.
                    openNextScreen()
                }
            }
            interstitialAd?.loadAd("ca-app-pub-0000000000000000/0000000000")

        } else {
            // Offline, no ad can load, so the button is revealed immediately.
            binding.buttonstart.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }

        Log.d("TAGVideo_", "started")
        // Fetches unless the last fetch is younger than the minimum fetch interval, then
        // activates; the values go to AdIds, a failure is logged.
        @Suppress("UNCHECKED_CAST")
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, AdConfigLoader(this) as OnCompleteListener<Boolean>)
            .addOnFailureListener(this, ComponentHelper(0))

        super.onResume()

    }

    fun openNextScreen() {
        // A missing "permission" key reads as false and leads to MainPermissionsActivity. Neither
        // branch finishes MainActivity, so it stays on the back stack.
        val permissionGranted = prefs!!.sharedPreferences.getBoolean("permission", false)
        if (permissionGranted) {
            val intent = Intent(this, HomeScreen::class.java)
            startActivity(intent)

        } else {
            val intent = Intent(this, MainPermissionsActivity::class.java)
            startActivity(intent)
        }
    }

}
