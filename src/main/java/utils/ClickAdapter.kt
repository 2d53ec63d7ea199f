package utils

/** The home screen's name for DebouncedClickListener. */
typealias ClickAdapter = DebouncedClickListener
