/*
 * Single-method callback interface invoked with no arguments on a click.
 */
package app.clicks

/** Target of ActionClickListener's type 0. */
interface ClickTarget {
    fun onClicked()
}
