package app.ui.listeners;

import p2.p_2;

/**
 * Callback whose a() does nothing, for places where no reaction is wanted.
 */
public final class NoOpAdShowCallback extends p_2.a_2 {

    @Override
    public final void a() {}
}
