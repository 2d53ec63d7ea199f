package com.hd.live.wallpaper.transparent.screen.clock.advertisement;

import android.util.Log;

import androidx.lifecycle.c;
import androidx.lifecycle.j_2;

/**
 * All callbacks are empty except c, which logs "start" under the tag global_scope_.
 */
public final class AppOpenManager$lfObserver$1 implements c {

    @Override // androidx.lifecycle.c
    public final void onResume() {
    }

    @Override // androidx.lifecycle.c
    public final void onPause() {
    }

    @Override // androidx.lifecycle.c
    public final void onDestroy() {
    }

    @Override // androidx.lifecycle.c
    public final void b() {
    }

    @Override // androidx.lifecycle.c
    public final void d() {
    }

    @Override // androidx.lifecycle.c
    public final void c(j_2 owner) {
        Log.d("global_scope_", "start");
        throw null;
    }
}
