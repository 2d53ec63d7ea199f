/*
 * Runs the app's home screen: it applies the stored light or dark mode, wires four wallpaper
 * tiles, a settings icon and a navigation drawer, and fills native ad slots when ads are enabled
 * and a network is present. The two camera wallpapers need the CAMERA permission; when it is
 * missing, a request is made with code 177 (front) or 188 (rear), and onRequestPermissionsResult
 * uses that code to resume the same launch. The rear-camera tile can first pass through an
 * interstitial AdManager that onResume creates and loads, and whose onProceed starts the
 * wallpaper. Back presses open an exit dialog rather than leaving directly. ClockPreferences, held
 * in prefs, is shared by onCreate and the theme toggle to keep isDarkMode and the "toggle" key in
 * step.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities

import ads.AdIds
import ads.AdManager
import android.Manifest
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.events.CapturingCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.navigation.NavigationView
import com.hd.live.wallpaper.transparent.screen.clock.R
import com.hd.live.wallpaper.transparent.screen.clock.advertisement.MyApplication
import com.hd.live.wallpaper.transparent.screen.clock.databinding.ActivityHomeScreenBinding
import app.ui.listeners.DismissDialogAction
import app.ui.listeners.DrawerClickListener
import app.ui.listeners.FinishAffinityAction
import utils.DebouncedClickListener
import prefs.ClockPreferences

class HomeScreen : AppCompatActivity() {
    /**
     * Not assigned anywhere in this class.
     */
    var currentNativeAd: NativeAd? = null

    lateinit var binding: ActivityHomeScreenBinding
    /**
     * Created at the start of onCreate, before any other member reads it, so the later !! uses
     * rely on that order.
     */
    var prefs: ClockPreferences? = null
    lateinit var navDrawer: DrawerLayout
    lateinit var moreapps: LinearLayout
    lateinit var rateus: LinearLayout
    lateinit var privacypolicy: LinearLayout
    lateinit var themechange: ToggleButton
    lateinit var drawericon: ImageView

    /**
     * Holds only CAMERA, so hasPermissions with this array checks that one permission.
     */
    val cameraPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)

    /**
     * Builds a fresh exit dialog on every back press instead of finishing the activity. It is not
     * cancelable, so only its two buttons close it: yes runs FinishAffinityAction and no dismisses
     * it. Any exception while building or showing the dialog is printed, and the back press then
     * does nothing.
     */
    override fun onBackPressed() {
        try {
            val exitDialog = Dialog(this)
            exitDialog.setContentView(R.layout.layout_custom_dialog)
            exitDialog.window!!.setBackgroundDrawableResource(R.drawable.background_window)
            exitDialog.setCancelable(false)
            val yesBtn = exitDialog.findViewById<Button>(R.id.btn_yes)
            val noBtn = exitDialog.findViewById<Button>(R.id.btn_no)
            if (AdIds.nativeExitScreenEnabled && isNetworkAvailable()) {
                val adCover = exitDialog.findViewById<FrameLayout>(R.id.fl_adplaceholder)
                loadNativeAd("dialog", adCover, AdIds.nativeAdId)
            } else {
                // With no ad requested, the whole ad block inside the dialog is hidden so no empty
                // space remains.
                val adLayout = exitDialog.findViewById<RelativeLayout>(R.id.nativeview)
                adLayout.visibility = View.GONE
            }
            setClickAction(yesBtn, FinishAffinityAction(this))
            setClickAction(noBtn, DismissDialogAction(exitDialog))
            exitDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        prefs = ClockPreferences(MyApplication.instance)
        // Sets the default night mode before super.onCreate, so the activity is created with the
        // stored mode already in effect.
        if (prefs!!.isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityHomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navigation: NavigationView = findViewById(R.id.navView)
        val headerview = navigation.getHeaderView(0)
        moreapps = headerview.findViewById(R.id.moreapps)
        rateus = headerview.findViewById(R.id.rateus)
        privacypolicy = headerview.findViewById(R.id.pivacypolicy)
        themechange = headerview.findViewById(R.id.togglesss)
        drawericon = headerview.findViewById(R.id.drawericon)

        navDrawer = findViewById(R.id.drawer_layout)

        // The main-menu slot is filled only when its flag is on and a network is present;
        // otherwise the binding's nativeview block is hidden.
        if (AdIds.nativeMainMenuEnabled && isNetworkAvailable()) {
            val frameLayout: FrameLayout = findViewById<FrameLayout>(R.id.fl_adplaceholder)
            loadNativeAd("main", frameLayout, AdIds.nativeAdId)
        } else {
            binding.nativeview.visibility = View.GONE
        }

        // The when-style if picks the tile backgrounds and returns the drawer icon resource. Dark
        // mode gives mainicon and the dark tile set, while light mode gives ic_group_218 and the
        // light set.
        val icon = if (prefs!!.isDarkMode) {
            binding.transparenscreenLayout.setBackgroundResource(R.drawable.ts)
            binding.liveclockLayout.setBackgroundResource(R.drawable.liveclcwp)
            binding.raindropsLayout.setBackgroundResource(R.drawable.raindropwp)
            binding.mirrorwallLayout.setBackgroundResource(R.drawable.mirrowp)
            R.drawable.mainicon
        } else {
            binding.transparenscreenLayout.setBackgroundResource(R.drawable.transparentscreen)
            binding.liveclockLayout.setBackgroundResource(R.drawable.liv_camea)
            binding.raindropsLayout.setBackgroundResource(R.drawable.rain_drops)
            binding.mirrorwallLayout.setBackgroundResource(R.drawable.mirrorwall)
            R.drawable.ic_group_218
        }
        drawericon.setImageDrawable(ContextCompat.getDrawable(this, icon))
        // Reads the "toggle" key, which defaults to true when it has never been written.
        themechange.isChecked = prefs!!.preferences.getBoolean("toggle", true)

        // Tapping flips the stored mode: a dark-mode tap switches to night mode NO and stores
        // false, otherwise night mode YES and stores true. Changing the default night mode can
        // recreate the activity, and onCreate then re-reads isDarkMode to pick the backgrounds and
        // icon.
        setClickAction(themechange) {
            // Only the dark-mode branch sets this to false. For example, a tap while isDarkMode is
            // true stores false, and a tap while it is false stores true.
            var darkMode = true
            if (prefs!!.isDarkMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                binding.transparenscreenLayout.setBackgroundResource(R.drawable.ts)
                binding.liveclockLayout.setBackgroundResource(R.drawable.liveclcwp)
                binding.raindropsLayout.setBackgroundResource(R.drawable.raindropwp)
                binding.mirrorwallLayout.setBackgroundResource(R.drawable.mirrowp)
                drawericon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@HomeScreen,
                        R.drawable.ic_mainicons
                    )
                )
                themechange.isChecked = themechange.isChecked
                darkMode = false
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                binding.transparenscreenLayout.setBackgroundResource(R.drawable.transparentscreen)
                binding.liveclockLayout.setBackgroundResource(R.drawable.liv_camea)
                binding.raindropsLayout.setBackgroundResource(R.drawable.rain_drops)
                binding.mirrorwallLayout.setBackgroundResource(R.drawable.mirrorwall)
                drawericon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@HomeScreen,
                        R.drawable.ic_group_218
                    )
                )
                themechange.isChecked = themechange.isChecked
            }
            // isDarkMode and the "toggle" key are both written here, so they hold the same value
            // after each tap.
            prefs!!.isDarkMode = darkMode
            // The shared editor is kept on ClockPreferences as well
            val editor = prefs!!.preferences.edit()
            ClockPreferences.editor = editor
            editor.putBoolean("toggle", darkMode)
            editor.commit()
            navDrawer.closeDrawers()
        }
        setClickAction(binding.liveclockLayout) {
            val intent = Intent(this@HomeScreen, ClockWallPapers::class.java)
            startActivity(intent)
        }
        setClickAction(binding.transparenscreenLayout) {
            // With ads enabled and a network present, the wallpaper starts from the ad listener's
            // onProceed, not here. If onResume created no manager, it starts here.
            if (isNetworkAvailable() && AdIds.transparentWallpaperInterstitialEnabled) {
                // Copied to a local val so that the null check smart-casts; interstitialAd is a
                // mutable property.
                val manager = interstitialAd
                if (manager != null) {
                    manager.showAd(this@HomeScreen)
                } else {
                    // Uses 188 as the request code, which is the code onRequestPermissionsResult
                    // routes back into startCameraWallpaper.
                    startCameraWallpaper(188)
                }
            } else {
                startCameraWallpaper(188)
            }
        }
        setClickAction(binding.raindropsLayout) {
            val intent = Intent(this@HomeScreen, RainDropWallpaper::class.java)
            startActivity(intent)
        }
        setClickAction(binding.mirrorwallLayout) {
            // Opens the front-camera live wallpaper when CAMERA is granted. Otherwise it asks for
            // the permission with code 177, and onRequestPermissionsResult launches the same
            // wallpaper once the permission is granted.
            if (hasPermissions(this@HomeScreen, *cameraPermissions)) {
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                try {
                    intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(
                            packageName,
                            "com.hd.live.wallpaper.transparent.screen.clock.camera_wallpaper_service.FrontCameraWP"
                        )
                    )
                    startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    // Without a screen for this wallpaper alone, the live wallpaper picker lists them all.
                    intent.action = WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER
                    startActivity(intent)
                }
            } else {
                if (!hasPermissions(
                        this@HomeScreen,
                        Manifest.permission.CAMERA
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this@HomeScreen,
                        arrayOf(android.Manifest.permission.CAMERA),
                        177
                    )
                }
            }
        }
        setClickAction(binding.settingicon) {
            val intent = Intent(this@HomeScreen, SettingsActivity::class.java)
            startActivity(intent)
        }
        // Sends the component's package name and the front-camera wallpaper service class name to
        // the live-wallpaper preview screen.
        binding.drawerbuttonss.setOnClickListener(DrawerClickListener(this, 1))
        setClickAction(moreapps) {
            // Opens the developer's store listing through a generic VIEW intent, and then closes
            // the drawer.
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")
                )
            )
            navDrawer.closeDrawers()
        }
        setClickAction(rateus) {
            try {
                // The details link is built from this app's own packageName. A launch failure is
                // printed, and the drawer still closes.
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            navDrawer.closeDrawers()
        }
        setClickAction(privacypolicy) {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://sites.google.com/view/sample-studio-privacy-policy/home")
                )
            )
            navDrawer.closeDrawers()
        }
    }

    /**
     * Runs on every resume, so an interstitial is loaded again each time the screen comes back
     * while its flag is on and a network is present.
     */
    override fun onResume() {
        super.onResume()
        if (AdIds.transparentWallpaperInterstitialEnabled && isNetworkAvailable()) {
            // Reuses the process-wide AdManager.instance when one exists. Otherwise it creates a
            // manager from the application instance and stores it back, so later resumes share it.
            interstitialAd = AdManager.instance ?: AdManager(MyApplication.instance!!).also {
                AdManager.instance = it
            }
            interstitialAd?.loadAd(AdIds.interstitialAdId)
            // The listener is replaced on every resume. Only onProceed does anything: it starts
            // the rear-camera wallpaper with request code 188.
            interstitialAd?.listener = object : AdManager.Listener {
                override fun onProceed() {
                    startCameraWallpaper(188)
                }

                override fun onAdReady() {
                }
            }
        }
    }

    /**
     * Stays null until onResume first creates a manager. Nothing here sets it back to null, so it
     * keeps the manager even after later resumes skip the ad.
     */
    var interstitialAd: AdManager? = null

    /**
     * code is used only as the permission request code. With 188, a grant reaches
     * onRequestPermissionsResult, which calls back into this method; the permission now holds, so
     * the rear-camera wallpaper launches.
     */
    fun startCameraWallpaper(code: Int) {
        if (hasPermissions(this, *cameraPermissions)) {
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            try {
                intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(
                        packageName,
                        "com.hd.live.wallpaper.transparent.screen.clock.camera_wallpaper_service.RareCameraWP"
                    )
                )
                startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                // Without a screen for this wallpaper alone, the live wallpaper picker lists them all.
                intent.action = WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER
                startActivity(intent)
            }
        } else {
            if (!hasPermissions(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(
                    this@HomeScreen,
                    arrayOf(android.Manifest.permission.CAMERA),
                    code
                )
            }
        }
    }


    /**
     * Makes one native ad request for adUnitId. A loaded ad goes to CapturingCallback together
     * with location and frameLayout, so that callback places it in the slot.
     */
    fun loadNativeAd(location: String, frameLayout: FrameLayout, adUnitId: String) {
        val adLoader = AdLoader.Builder(this, adUnitId)
        adLoader.forNativeAd(CapturingCallback(this, location, frameLayout))
        adLoader.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.w(
                    "HomeScreen",
                    String.format(
                        "domain: %s, code: %d, message: %s",
                        adError.domain, adError.code, adError.message
                    )
                )
                // Nothing will fill the slot, so it is hidden rather than left empty.
                (frameLayout.parent as View).visibility = View.GONE
            }
        })
        // Asks the SDK for the custom mute-this-ad option on the returned native ads.
        adLoader.withNativeAdOptions(
            NativeAdOptions.Builder().setRequestCustomMuteThisAd(true).build()
        )
        adLoader.build().loadAd(AdRequest.Builder().build())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which matches the single-permission requests made
        // here. Empty results, as on a cancelled request, show the toast like a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 177 comes from the mirror tile and repeats its front-camera launch. 188 comes from
            // startCameraWallpaper, and any other granted code is ignored.
            if (requestCode == 177) {
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                try {
                    intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(
                            packageName,
                            "com.hd.live.wallpaper.transparent.screen.clock.camera_wallpaper_service.FrontCameraWP"
                        )
                    )
                    startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    // Without a screen for this wallpaper alone, the live wallpaper picker lists them all.
                    intent.action = WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER
                    startActivity(intent)
                }
            } else if (requestCode == 188) {
                startCameraWallpaper(requestCode)
            }
        } else {
            // Any denial shows the same message, whichever request code it came from.
            Toast.makeText(
                baseContext, getString(R.string.permission), Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0x00
    }

    /**
     * Returns true only if every listed permission is granted, and returns true for an empty list.
     * Once a check fails, && skips checkSelfPermission for the remaining entries.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        var hasAllPermissions = true
        for (permission in permissions) {
            hasAllPermissions =
                hasAllPermissions && ContextCompat.checkSelfPermission(context!!, permission!!) == PackageManager.PERMISSION_GRANTED
        }
        return hasAllPermissions
    }

    /**
     * returns true on network connects
     *
     * @return true on network connects
     */
    fun isNetworkAvailable(): Boolean {
        // Returns true whenever the system reports an active network. Its connected state is not
        // checked.
        val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo = connMgr.activeNetworkInfo
        return mNetworkInfo != null
    }

    // Routes the click through a DebouncedClickListener before running the action
    fun setClickAction(view: View, action: (View) -> Unit) {
        // The clicked view is passed through to action as its argument.
        view.setOnClickListener(DebouncedClickListener { action(it) })
    }
}
