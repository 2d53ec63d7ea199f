package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;

/**
 * Errors arrive in onAdFailedToLoad(). Nothing is stored, shown or rethrown.
 */
public final class AdErrorLogger extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The formatted message is built but not used further.
        String.format(
            "domain: %s, code: %d, message: %s",
            Arrays.copyOf(new Object[]{adError.getDomain(), Integer.valueOf(adError.getCode()), adError.getMessage()}, 3));
    }
}
