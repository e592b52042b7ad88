/*
 * Shows a full-screen error for video playback failures and builds its whole look from one error
 * type. ScreenContent takes a Hilt view model and, when the screen launches, calls setUpPboError.
 * That call stores the type and the result callback, then writes the title, description,
 * background and buttons into the model's mutable state and sends one analytics event. The screen
 * then collects model.state and passes it to PboErrorScreenContent, with model::accept handling
 * button actions. setUpPboError only acts while the model's type is UNDEFINED, so calling it again
 * leaves the first setup in place.
 */
package com.belroro.compose.errors.pbo

import com.belroro.R

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.errors.pbo.composables.PboErrorScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.TopScreenUrlPath
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Экран ошибок при проигрывании видео
 */
@Parcelize
class PboErrorScreen(
    val type: PboErrorType = PboErrorType.MANY_DEVICES,
    val message: String = "",
    @IgnoredOnParcel
    val onResult: ((PboErrorScreenResult) -> Unit)? = null,
) : BaseScreen(PboErrorScreen::class) {
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model = hiltViewModel<PboErrorViewModel>()

        // Setup runs inside the launched screen effect. If the effect runs again for the same
        // model, the UNDEFINED guard turns the call into a no-op and does not reset the state.
        LaunchedScreenEffect {
            setUpPboError(model, type, message, onResult)
        }

        // The empty handler takes in back presses, so the hardware or gesture back press does
        // nothing on this screen.
        BackHandler {
            // Запрещаем закрывать экран по аппаратной или экранной кнопке
        }

        // Reading state.value below makes the content recompose each time setUpPboError or accept
        // updates the model's state.
        val state = model.state.collectAsState()
        val commonModifier = modifier.statusBarPadding().statusBarsPadding()
        PboErrorScreenContent(
            state = state.value,
            action = model::accept,
            modifier = commonModifier,
        )
    }
}

/**
 * Publishes [type] and fills in the texts, background and buttons of the error screen; runs only
 * while [model] has no type yet. PboErrorScreen and PboErrorFragment both set the screen up here.
 */
internal fun setUpPboError(
    model: PboErrorViewModel,
    type: PboErrorType,
    message: String,
    onResult: ((PboErrorScreenResult) -> Unit)?,
) {
    // The guard makes the first call win. A later call with another type, message or callback is
    // ignored, and no second analytics event is sent.
    if (model.errorType == PboErrorType.UNDEFINED) {
        // errorType must be set before the state update, because the copy reads model.errorType
        // rather than the type parameter.
        model.errorType = type
        model.resultCallback = onResult
        model.mutableState.update { state ->
            state.copy(
                type = model.errorType,
            )
        }
        // Each branch fills the state and returns the text used as the analytics "message". For
        // example, MANY_DEVICES with an empty message falls back to the devices body resource, and
        // that resource text becomes both descText and the event text. UNDEFINED, or any type
        // without a branch, throws IllegalStateException after errorType and resultCallback have
        // already been assigned.
        val eventExtras = when (model.errorType) {
            // This is the only branch that shows the close button. Its action button is labelled
            // for managing devices.
            PboErrorType.MANY_DEVICES -> {
                val alertText = message.ifEmpty {
                    model.resReader.getString(
                        R.string.ts_errorsMessages_toomanyDevices_body
                    )
                }
                model.mutableState.update { state ->
                    state.copy(
                        backgroundImage = R.drawable.bg_error_max_count_devices,
                        titleText = model.resReader.getString(
                            R.string.ts_errorsMessages_toomanyDevices_title
                        ),
                        descText = alertText,
                        btnCloseVisibility = true,
                        btnActionText = model.resReader.getString(
                            R.string.ts_errorsMessages_button_manage_devices
                        ),
                    )
                }
                alertText
            }

            // Uses the same background and title as MANY_DEVICES, but hides the close button and
            // labels the action as back.
            PboErrorType.FEW_STREAMS -> {
                val alertText = message.ifEmpty {
                    model.resReader.getString(
                        R.string.ts_errorsMessages_toomanyStreams_body
                    )
                }
                model.mutableState.update { state ->
                    state.copy(
                        backgroundImage = R.drawable.bg_error_max_count_devices,
                        titleText = model.resReader.getString(
                            R.string.ts_errorsMessages_toomanyDevices_title
                        ),
                        descText = alertText,
                        btnCloseVisibility = false,
                        btnActionText = model.resReader.getString(
                            R.string.ts_errorsMessages_button_back
                        ),
                    )
                }
                alertText
            }

            // The passed message is ignored here; the description always comes from the
            // not-available resource.
            PboErrorType.CONTENT_NOT_FOUND -> {
                val alertText =
                    model.resReader.getString(R.string.ts_errorsMessages_notAvailable_body)
                model.mutableState.update { state ->
                    state.copy(
                        backgroundImage = R.drawable.bg_error_not_found_content,
                        titleText = model.resReader.getString(
                            R.string.ts_errorsMessages_notAvailable_title
                        ),
                        descText = alertText,
                        btnCloseVisibility = false,
                        btnActionText = model.resReader.getString(
                            R.string.ts_errorsMessages_button_backToMain
                        ),
                    )
                }
                alertText
            }

            // The roles are swapped here. The resource string becomes the title and the analytics
            // text, and the raw message becomes the description even when it is empty.
            PboErrorType.BIND_DEVICE_DENIED -> {
                val alertText = model.resReader.getString(
                    R.string.ts_errorsMessages_movedDeviceMessages_title
                )
                model.mutableState.update { state ->
                    state.copy(
                        backgroundImage = R.drawable.bg_error_moved_devices,
                        titleText = alertText,
                        descText = message,
                        btnCloseVisibility = false,
                        btnActionText = model.resReader.getString(
                            R.string.ts_errorsMessages_button_back
                        ),
                    )
                }
                alertText
            }

            // Uses the FEW_STREAMS layout with its own body fallback for an empty message.
            PboErrorType.DOWNLOAD_DENIED -> {
                val alertText =
                    message.ifEmpty {
                        model.resReader.getString(
                            R.string.ts_errorsMessages_downloadDeniedMessages_body
                        )
                    }
                model.mutableState.update { state ->
                    state.copy(
                        backgroundImage = R.drawable.bg_error_max_count_devices,
                        titleText = model.resReader.getString(
                            R.string.ts_errorsMessages_toomanyDevices_title
                        ),
                        descText = alertText,
                        btnCloseVisibility = false,
                        btnActionText = model.resReader.getString(
                            R.string.ts_errorsMessages_button_back
                        ),
                    )
                }
                alertText
            }

            // The message is ignored. This is the only branch that sets secondBtnText, so the
            // other branches keep the state's default empty text.
            PboErrorType.UNAVAILABLE_WITH_TRIAL -> {
                val alertText =
                    model.resReader.getString(
                        R.string.ts_errorsMessages_multipleDeviceTrialTitle_body
                    )
                model.mutableState.update { state ->
                    state.copy(
                        backgroundImage = R.drawable.bg_error_over_subscription_events,
                        titleText = model.resReader.getString(
                            R.string.ts_errorsMessages_multipleDeviceTrial_title
                        ),
                        descText = alertText,
                        btnCloseVisibility = false,
                        btnActionText = model.resReader.getString(
                            R.string.ts_common_button_next
                        ),
                        secondBtnText = model.resReader.getString(
                            R.string.ts_common_button_back
                        ),
                    )
                }
                alertText
            }

            else -> throw IllegalStateException("Undefined PBO error type!")
        }
        // The event is sent once, after the state is filled. It carries the current top screen
        // path and a lambda that builds the extras map holding the text from the chosen branch.
        model.analyticsHelper.trackEvent(
            AnalyticsAction.ERROR,
            TopScreenUrlPath.currentPath,
            { mapOf("message" to eventExtras) },
        )
    }
}
