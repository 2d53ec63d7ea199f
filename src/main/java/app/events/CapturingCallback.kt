package app.events

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ui.listeners.NoOpAdDismissCallback
import app.ui.listeners.NoOpAdShowCallback
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.hd.live.wallpaper.transparent.screen.clock.R
import com.hd.live.wallpaper.transparent.screen.clock.activities.HomeScreen
import java.util.ArrayList
import java.util.Collections
import logging.Logger
import metrics.EventStoreStats
import metrics.GlobalMetrics
import metrics.LastUpload
import metrics.LogEventBatch
import metrics.LogEventDropped
import metrics.StorageMetrics

/**
 * Shared three-argument callback. As a cursor function it collects dropped-event
 * counts and storage figures of a [SQLiteEventStore]; as a native ad callback it
 * binds a loaded ad into the container of a [HomeScreen].
 */
class CapturingCallback(
    val target: Any?,
    val arg: Any?,
    val holder: Any?,
) : SQLiteEventStore.CursorFunction<Cursor, EventStoreStats>, NativeAd.OnNativeAdLoadedListener {
    /**
     * Each cursor row must hold the backend name, the reason code and the timestamp, in that
     * column order; target, arg and holder must be the store, a mutable map and a stats builder,
     * or the casts throw ClassCastException.
     */
    override fun apply(cursor: Cursor): EventStoreStats {
        val store = target as SQLiteEventStore
        val droppedByBackend = arg as MutableMap<String, MutableList<LogEventDropped>>
        val builder = holder as EventStoreStats.Builder

        while (cursor.moveToNext()) {
            val backendName = cursor.getString(0)
            val reasonCode = cursor.getInt(1)
            // Codes 0 to 6 map one-to-one to reasons, so code 3 becomes PAYLOAD_TOO_BIG; an
            // unknown code such as 9 is logged and counted as REASON_UNKNOWN rather than failing
            // the whole read.
            val reason = when (reasonCode) {
                0 -> LogEventDropped.Reason.REASON_UNKNOWN
                1 -> LogEventDropped.Reason.MESSAGE_TOO_OLD
                2 -> LogEventDropped.Reason.CACHE_FULL
                3 -> LogEventDropped.Reason.PAYLOAD_TOO_BIG
                4 -> LogEventDropped.Reason.MAX_RETRIES_REACHED
                5 -> LogEventDropped.Reason.INVALID_PAYLOD
                6 -> LogEventDropped.Reason.SERVER_ERROR
                else -> {
                    Logger.log(
                        reasonCode,
                        "SQLiteEventStore",
                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                    )
                    LogEventDropped.Reason.REASON_UNKNOWN
                }
            }
            val timestamp = cursor.getLong(2)
            // The list for a backend is created the first time its name appears, and later rows
            // for the same name are appended in cursor order.
            if (!droppedByBackend.containsKey(backendName)) {
                droppedByBackend.put(backendName, ArrayList())
            }
            droppedByBackend.get(backendName)!!.add(LogEventDropped(timestamp, reason))
        }
        // The whole map is walked, so any entries the caller put in before this call also become
        // batches, one batch per backend name, in the map's iteration order.
        for ((backendName, events) in droppedByBackend) {
            builder.batches.add(LogEventBatch(backendName, Collections.unmodifiableList(events)))
        }

        // The time is taken once, before the transaction, and handed to LastUploadReader along
        // with the query result.
        val currentTimeMillis = store.clock.getTime()
        val database: SQLiteDatabase = store.getDatabase()
        // endTransaction sits in finally, so the transaction is closed even if the query or the
        // reader throws; setTransactionSuccessful is reached only when the read completed.
        database.beginTransaction()
        val lastUpload: LastUpload
        try {
            lastUpload = SQLiteEventStore.withCursor(
                database.rawQuery(
                    "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                    arrayOf<String>()
                ),
                LastUploadReader(currentTimeMillis)
            ) as LastUpload
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        builder.lastUpload = lastUpload

        // The database size is page_size times page_count, so 250 pages of 4096 bytes give
        // 1,024,000 bytes; this is paired with the default configured maximum size.
        val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
        val pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong()
        builder.globalMetrics = GlobalMetrics(
            StorageMetrics(pageSize * pageCount, EventStoreConfig.DEFAULT.maxStorageSizeInBytes)
        )
        builder.namespace = store.namespaceProvider.get()

        // The result is built from the builder's fields, with the batch list wrapped as a
        // read-only view.
        return EventStoreStats(
            builder.lastUpload,
            Collections.unmodifiableList(builder.batches),
            builder.globalMetrics,
            builder.namespace
        )
    }

    /**
     * target must be the HomeScreen, arg the position string and holder the FrameLayout that will
     * show the ad.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val activity = target as HomeScreen
        val adPosition = arg as String
        val nativeAdContainer = holder as FrameLayout

        // When the activity is going away, the new ad is destroyed at once and nothing is inflated
        // or attached.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            nativeAd.destroy()
            return
        }

        // The previous ad is destroyed before the new one is stored, so the activity keeps only
        // one loaded ad.
        activity.currentNativeAd?.destroy()
        activity.currentNativeAd = nativeAd
        val nativeAdView: NativeAdView
        // Only the exact string "dialog" picks the full ad_unified layout, and any other position
        // gets ad_unified_small; inflating with a null parent leaves the view detached until
        // addView at the end.
        val inflated: View = if (adPosition.equals("dialog")) {
            activity.getLayoutInflater().inflate(R.layout.ad_unified, null as ViewGroup?)
        } else {
            activity.getLayoutInflater().inflate(
                R.layout.ad_unified_small,
                null as ViewGroup?
            )
        }
        nativeAdView = inflated as NativeAdView
        // Both branches register the same nine asset views, but only the dialog branch fills icon,
        // price, store and star rating; the small branch fills headline, media, body, call to
        // action and advertiser.
        if (adPosition == "dialog") {
            nativeAdView.setMediaView(nativeAdView.findViewById<MediaView>(R.id.ad_media))
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline))
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body))
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action))
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon))
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price))
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars))
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store))
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser))
            // If reading the headline throws RemoteException, the error is logged and the headline
            // is set to null text.
            val headline = nativeAdView.getHeadlineView() as TextView
            headline.setText(
                try {
                    nativeAd.getHeadline()
                } catch (e: RemoteException) {
                    Log.e("", "", e)
                    null
                }
            )
            val media = nativeAdView.getMediaView() as MediaView
            media.setMediaContent(nativeAd.getMediaContent())
            // A missing text asset is made INVISIBLE (4), which keeps its space in the layout,
            // while a missing icon further down is made GONE (8), which removes its space.
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView()!!.setVisibility(4)
            } else {
                nativeAdView.getBodyView()!!.setVisibility(0)
                (nativeAdView.getBodyView() as TextView).setText(nativeAd.getBody())
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView()!!.setVisibility(4)
            } else {
                nativeAdView.getCallToActionView()!!.setVisibility(0)
                (nativeAdView.getCallToActionView() as Button).setText(nativeAd.getCallToAction())
            }
            if (nativeAd.icon == null) {
                nativeAdView.getIconView()!!.setVisibility(8)
            } else {
                (nativeAdView.getIconView() as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                nativeAdView.getIconView()!!.setVisibility(0)
            }
            // Price is fetched twice: first to decide visibility, then again for the text, and
            // each fetch turns a RemoteException into null.
            if (try {
                nativeAd.getPrice()
            } catch (e: RemoteException) {
                Log.e("", "", e)
                null
            } == null) {
                nativeAdView.getPriceView()!!.setVisibility(4)
            } else {
                nativeAdView.getPriceView()!!.setVisibility(0)
                (nativeAdView.getPriceView() as TextView).setText(
                    try {
                        nativeAd.getPrice()
                    } catch (e: RemoteException) {
                        Log.e("", "", e)
                        null
                    }
                )
            }
            // Store follows the same two-read pattern as price.
            if (try {
                nativeAd.getStore()
            } catch (e: RemoteException) {
                Log.e("", "", e)
                null
            } == null) {
                nativeAdView.getStoreView()!!.setVisibility(4)
            } else {
                nativeAdView.getStoreView()!!.setVisibility(0)
                (nativeAdView.getStoreView() as TextView).setText(
                    try {
                        nativeAd.getStore()
                    } catch (e: RemoteException) {
                        Log.e("", "", e)
                        null
                    }
                )
            }
            // A rating of -1.0 means the ad has none
            val star = try {
                val value: Double = nativeAd.getStarRating()
                if (value != -1.0) value else null
            } catch (e: RemoteException) {
                Log.e("", "", e)
                null
            }
            // A null here covers both the -1.0 "no rating" value and a failed read, and in either
            // case the rating bar is hidden.
            if (star == null) {
                nativeAdView.getStarRatingView()!!.setVisibility(4)
            } else {
                val ratingBar = nativeAdView.getStarRatingView() as RatingBar
                // The rating is read again, and this second value, converted to Float, is what the
                // RatingBar shows.
                val rating = try {
                    val value: Double = nativeAd.getStarRating()
                    if (value == -1.0) null else value
                } catch (e: RemoteException) {
                    Log.e("", "", e)
                    null
                }
                ratingBar.setRating(rating!!.toFloat())
                nativeAdView.getStarRatingView()!!.setVisibility(0)
            }
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView()!!.setVisibility(4)
            } else {
                (nativeAdView.getAdvertiserView() as TextView).setText(nativeAd.getAdvertiser())
                nativeAdView.getAdvertiserView()!!.setVisibility(0)
            }
            // The ad is attached only after every asset view has been registered and filled.
            nativeAdView.setNativeAd(nativeAd)
            // The media content is assumed present here; the video controller is taken from it.
            val videoController: VideoController = nativeAd.getMediaContent()!!.getVideoController()
            // Lifecycle callbacks are
            // attached only when the media has video.
            val hasVideo = videoController.hasVideoContent()
            if (hasVideo) {
                // The dialog layout attaches NoOpAdShowCallback, whereas the small layout attaches
                // NoOpAdDismissCallback.
                videoController.setLifecycleCallbacks(NoOpAdShowCallback())
            }
        } else {
            // The small layout skips icon, price, store and star rating, leaving those views as
            // the layout defines them.
            nativeAdView.setMediaView(nativeAdView.findViewById<MediaView>(R.id.ad_media))
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline))
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body))
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action))
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon))
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price))
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars))
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store))
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser))
            val headline = nativeAdView.getHeadlineView() as TextView
            headline.setText(
                try {
                    nativeAd.getHeadline()
                } catch (e: RemoteException) {
                    Log.e("", "", e)
                    null
                }
            )
            val media = nativeAdView.getMediaView() as MediaView
            media.setMediaContent(nativeAd.getMediaContent())
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView()!!.setVisibility(4)
            } else {
                nativeAdView.getBodyView()!!.setVisibility(0)
                (nativeAdView.getBodyView() as TextView).setText(nativeAd.getBody())
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView()!!.setVisibility(4)
            } else {
                nativeAdView.getCallToActionView()!!.setVisibility(0)
                (nativeAdView.getCallToActionView() as Button).setText(nativeAd.getCallToAction())
            }
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView()!!.setVisibility(4)
            } else {
                (nativeAdView.getAdvertiserView() as TextView).setText(nativeAd.getAdvertiser())
                nativeAdView.getAdvertiserView()!!.setVisibility(0)
            }
            nativeAdView.setNativeAd(nativeAd)
            val videoController: VideoController = nativeAd.getMediaContent()!!.getVideoController()
            val hasVideo = videoController.hasVideoContent()
            if (hasVideo) {
                videoController.setLifecycleCallbacks(NoOpAdDismissCallback())
            }
        }
        // Clearing the container first ensures it shows only the newest ad view.
        nativeAdContainer.removeAllViews()
        nativeAdContainer.addView(nativeAdView)
        // The loading placeholder is set to GONE (8) once an ad is in place.
        activity.findViewById<View>(R.id.loading_layout).setVisibility(8)
    }
}
