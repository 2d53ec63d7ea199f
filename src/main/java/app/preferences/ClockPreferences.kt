package app.preferences

/** The one ClockPreferences, under the name the slider adapters import. */
typealias ClockPreferences = prefs.ClockPreferences
