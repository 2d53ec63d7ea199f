/*
 * Wraps the home screen in a Kotlin one-argument function. When invoked with a view, which it
 * ignores, it finishes this activity and every activity below it in the same task that has the
 * same affinity.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.hd.live.wallpaper.transparent.screen.clock.activities.HomeScreen;

public final class FinishAffinityAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeScreen screen;

    public FinishAffinityAction(HomeScreen screen) {
        super(1);
        this.screen = screen;
    }

    @Override
    public final Unit invoke(View view) {
        screen.finishAffinity();

        return Unit.INSTANCE;
    }
}
