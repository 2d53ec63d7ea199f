/*
 * Stand-in for Firebase's common registrar, which is not served here (see README): names the app
 * a component belongs to.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseCommonRegistrar {
    public static String getAppName(Context context) {
        return context.getPackageName();
    }
}
