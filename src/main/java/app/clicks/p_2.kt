package app.clicks

/** Target of ActionClickListener's type 0. */
interface p_2 {
    fun u()
}
