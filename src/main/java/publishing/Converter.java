/*
 * Only the nested Callback carries a method; Converter itself declares none.
 */
package publishing;

import android.content.Context;

/** Turns a context into the name of the component it belongs to. */
public interface Converter {
    interface Callback {
        String getComponentName(Context context);
    }
}
