/*
 * Every "%n" is replaced, and a null value prints as the text null.
 */
package logging

import android.util.Log

/** Debug log whose message names the value in place of "%n". */
object Logger {
    @JvmStatic
    fun log(value: Any?, tag: String, message: String) {
        Log.d(tag, message.replace("%n", value.toString()))
    }
}
