/*
 * Collects values from one of two flows of MainActivity, chosen by kind. With kind 0 the value is
 * a requested orientation, possibly null, and it is applied to the activity with a
 * device-dependent fallback. With any other kind each value is cast to UiEvent and handled inside
 * the activity's MainViewModel. The handlers show dialogs through eventTracker, navigate through
 * navigator, or update the playback state holder.
 */
package valvovia

import com.belroro.compose.settings.help.support.OpenSupportSubject

import com.belroro.repositories.models.VideoType

import android.content.pm.ActivityInfo
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.compose.main.MainActivity
import com.belroro.compose.main.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the requested screen orientation and the UI events of [MainActivity].
 */
public class MainActivityEventCollector(
    @JvmField public val activity: MainActivity,
    /**
     * The kind of implementation:
     * - 0 -> applies the requested screen orientation
     * - *otherwise* -> handles a [UiEvent] in [MainViewModel]
     */
    @JvmField public val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind != 0) {
            // A value that is not a UiEvent throws ClassCastException here, so a non-zero kind
            // must only collect a flow of UiEvent.
            value as UiEvent
            with(activity.mainViewModel.value) {
                when (value) {
                    is DeleteWatchedEvent -> {
                        val downloadVideoItems = value.items
                        // The type and the title both come from the first item only. An empty
                        // items list throws NoSuchElementException.
                        val isDrugsAlert = downloadVideoItems.first().isDrugsAlert
                        val title = downloadVideoItems.first().title
                        // Only a movie title is shown as plain text, anything else as a heading
                        val text = downloadVideoItems.joinToString(
                            separator = "",
                            prefix = if (isDrugsAlert != VideoType.MOVIE) "<h3>$title</h3>" else title,
                            transform = com.appsflyer.internal.c0(28, this),
                        ).removeLineBreakTag()
                        // The ids are captured before the dialog is shown, so the deletion acts on
                        // exactly these items.
                        val ids = downloadVideoItems.map { it.downloadId }

                        // The trailing lambda given to showIn calls deleteById. The cancel button
                        // has the Close target.
                        eventTracker.createDialog(
                            message = text,
                            positiveButton = PositiveDialogButton(
                                name = stringProvider.getString(R.string.btn_default_delete)
                            ),
                            title = stringProvider.formatString(R.string.player_delete_watched_video_msg),
                            negativeButton = NegativeDialogButton(
                                name = stringProvider.getString(R.string.btn_default_cancel),
                                target = ClickTarget.Close
                            ),
                        ).showIn(viewModelScope) {
                            deleteById(ids)
                        }
                    }
                    is OpenVideoEvent -> {
                        navigator.navigate(OpenSupportSubject.VIDEO)
                    }
                    is PlaybackChange -> {
                        // Only the controller's state holder is updated for this event, with no
                        // dialog or navigation.
                        playbackController.stateHolder.set(value.value)
                    }
                    is PlaybackErrorEvent -> {
                        // A cancellable error dialog with a single close button. Null is the
                        // second argument to showIn.
                        eventTracker.createDialog(
                            message = stringProvider.getString(R.string.player_playback_error_message_short),
                            positiveButton = PositiveDialogButton(
                                name = stringProvider.getString(R.string.dialog_default_close),
                                target = ClickTarget.Close
                            ),
                            title = stringProvider.formatString(R.string.player_playback_error_title),
                            cancellable = true,
                        ).showIn(viewModelScope, null)
                    }
                    is GeoErrorEvent -> {
                        // Built like the playback error dialog, but with the geo texts and a local
                        // image resource.
                        eventTracker.createDialog(
                            message = stringProvider.getString(R.string.geo_error_desc),
                            positiveButton = PositiveDialogButton(
                                name = stringProvider.getString(R.string.dialog_default_close),
                                target = ClickTarget.Close
                            ),
                            title = stringProvider.formatString(R.string.geo_error_title),
                            imageLocal = 2131230932,
                        ).showIn(viewModelScope, null)
                    }
                    is PurchaseProductEvent -> {
                        // Only these result fields reach openPurchase. A null title becomes an
                        // empty string, and a missing background gives a null image.
                        val products = value.result.products
                        val image = value.result.background?.url
                        navigator.openPurchase(
                            TvScheduleEvent(
                                products,
                                value.result.title.orEmpty(),
                                image,
                                value.result.videoId,
                                value.result.videoType,
                                value.result.rootType
                            )
                        )
                    }
                    is UnknownEvent -> Unit
                }
            }
        } else {
            // A null orientation falls back to -1, the platform's unspecified orientation, on
            // tablets, and to sensor portrait otherwise. A non-null value that is not an Int
            // throws ClassCastException.
            activity.requestedOrientation = (value as Int?) ?: run {
                val deviceInfo = activity.deviceHelper
                if (deviceInfo.isTablet()) -1 else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }
    }
}
