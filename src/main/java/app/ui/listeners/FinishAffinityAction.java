package app.ui.listeners;

import com.hd.live.wallpaper.transparent.screen.clock.activities.HomeScreen;

/**
 * Function object that finishes HomeScreen and every activity below it with the same affinity.
 */
public final class FinishAffinityAction extends h7.e_2 implements g7.l_2 {
    public final HomeScreen screen;

    public FinishAffinityAction(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object b(Object obj) {
        screen.finishAffinity();

        return a7.f_2.a;
    }
}
