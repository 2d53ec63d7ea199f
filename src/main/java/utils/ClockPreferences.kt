package utils

/** The one ClockPreferences, under the name the activities import. */
typealias ClockPreferences = prefs.ClockPreferences
