package app.ui.listeners;

import com.google.android.gms.ads.VideoController;

/**
 * Callback whose onVideoEnd() does nothing, for places where no reaction is wanted.
 */
public final class NoOpAdLoadCallback extends VideoController.VideoLifecycleCallbacks {

    @Override
    public final void onVideoEnd() {}
}
