package app.ui.listeners;

import java.util.Arrays;

/**
 * Errors arrive in d(). Nothing is stored, shown or rethrown.
 */
public final class AdErrorLogger extends p2.c {

    @Override
    public final void d(p2.j_2 adError) {
        // The formatted message is built but not used further.
        String.format(
            "domain: %s, code: %d, message: %s",
            Arrays.copyOf(new Object[]{adError.c, Integer.valueOf(adError.a), adError.b}, 3));
    }
}
