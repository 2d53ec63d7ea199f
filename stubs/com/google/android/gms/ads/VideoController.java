/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here (see README). Only the members
 * that the app calls; loads answer on the main thread, an empty ad unit id fails.
 */
package com.google.android.gms.ads;

/** The stand-in's ads carry no video. */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    /**
     * Never called here, unlike the real controller on video events.
     */
    public void setLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoEnd() {
        }
    }
}
