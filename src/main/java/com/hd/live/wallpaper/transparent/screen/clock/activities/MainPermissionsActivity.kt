/*
 * Single-screen activity whose only logic is loading the preferences and wiring the allow button
 * to DrawerClickListener action 2.
 */
package com.hd.live.wallpaper.transparent.screen.clock.activities

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.DrawerClickListener
import com.hd.live.wallpaper.transparent.screen.clock.R
import com.hd.live.wallpaper.transparent.screen.clock.advertisement.MyApplication
import prefs.ClockPreferences

/** Shown until the user allows once; the button stores "permission" and opens HomeScreen. */
class MainPermissionsActivity : AppCompatActivity() {
    lateinit var preferences: ClockPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences are bound to the application instance rather than this activity, and are
        // kept in a public field for other code to use.
        preferences = ClockPreferences(MyApplication.instance)
        setContentView(R.layout.activity_main_permissions)
        findViewById<Button>(R.id.allowbutton).setOnClickListener(DrawerClickListener(this, 2))
    }
}
