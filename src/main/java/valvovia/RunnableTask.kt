/*
 * Runnable that dispatches on an integer kind, casts target to the type that kind needs, and runs
 * one action on it. Most kinds make a single call. A few carry logic: flushing SDK callbacks,
 * saving an operation queue to SharedPreferences, releasing video surfaces and applying batched
 * keyboard events. Any kind not matched, including negatives or values above 28, reaches the last
 * branch. A target of the wrong type for its kind throws a cast exception when run.
 */
package valvovia

import kotlinx.coroutines.flow.update
import android.content.SharedPreferences
import android.os.HandlerThread
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.media3.ui.PlayerView
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialCalendarGridView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.ClockFaceView
import com.npaw.analytics.video.VideoAdapter
import com.npaw.core.util.Timer
import com.yandex.div.core.view2.errors.VariableMonitorView
import java.util.ArrayDeque
import nsk.ads.sdk.library.adsmanagment.data.yandex.YandexAdsManager
import ru.welsavia.channelone.tv1player.ui.RecordedBroadcastsView
import androidx.media3.exoplayer.Renderer

class RunnableTask(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as SessionManagerRef).onScheduledRun()
            // The safe call makes this a no-op when timer is null.
            1 -> (target as TimerHost).timer?.stop()
            2 -> (target as MaterialButton).r()
            3 -> (target as MaterialCalendarGridView).c()
            4 -> (target as SelectionState).selectedIndex = -1
            5 -> (target as PendingSessionTask).commit()
            6 -> {
                // Each callback in GalvenorSdk.callbackRegistry gets the value of target's first
                // entry, or null when target is empty, and is removed after being invoked.
                val registry = target as Map<*, *>
                val callbacks = GalvenorSdk.callbackRegistry
                for (callbackKey in callbacks.keys) {
                    callbacks[callbackKey]?.invoke(registry.entries.firstOrNull()?.value as String?)
                    callbacks.remove(callbackKey)
                }
            }
            7 -> (target as CounterHolder).pendingCount--
            8 -> (target as Renderer).render()
            9 -> (target as PlayerView).invalidate()
            10 -> (target as ClockFaceView).l()
            11 -> {
                val view = target as RecordedBroadcastsView
                // pendingFocusPosition is reset only when a view holder exists at that position,
                // so focus stays pending while the item is not laid out.
                val holder = view.recyclerView.findViewHolderForAdapterPosition(view.pendingFocusPosition)
                holder?.itemView?.requestFocus()
                if (holder != null) {
                    view.pendingFocusPosition = -1
                }
            }
            12 -> Sink.flush(target as Sink)
            13 -> (target as HandlerThread).quit()
            14 -> {
                val queue = target as ComponentProvider
                // Joins under the deque's monitor; each operation is followed by a comma, so
                // operations a and b are stored as "a,b," under topic_operation_queue, and apply
                // writes asynchronously.
                synchronized(queue.operations as ArrayDeque<*>) {
                    val editor = (queue.preferences as SharedPreferences).edit()
                    val builder = StringBuilder()
                    for (operation in queue.operations as ArrayDeque<*>) {
                        builder.append(operation)
                        builder.append(",")
                    }
                    editor.putString("topic_operation_queue", builder.toString()).apply()
                }
            }
            15 -> {
                val manager = target as YandexAdsManager
                manager.scheduled = false
                val sheetBehavior = manager.behavior as SideSheetBehavior<*>
                val dragHelper = sheetBehavior.i
                // While continueSettling reports more movement, another animation step is
                // scheduled for the same managerId.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    manager.scheduleOnAnimation(manager.managerId)
                } else if (sheetBehavior.h == 2) {
                    sheetBehavior.r(manager.managerId)
                }
            }
            16 -> (target as FrameCallback).onFrame()
            17 -> {
                val holder = target as VideoSurfaceHolder
                val surface = holder.surface
                // Every bridge's player drops the surface before it is released; both fields are
                // then nulled, so a second run does nothing.
                if (surface != null) {
                    for (bridge in holder.bridges) {
                        bridge.player.setOutputSurface(null)
                    }
                }
                holder.surfaceTexture?.release()
                surface?.release()
                holder.surfaceTexture = null
                holder.surface = null
            }
            18 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
            19 -> SsMediaSource.a(target as SsMediaSource)
            20 -> (target as ViewUpdater).update()
            21 -> StyledPlayerControlView.a(target as StyledPlayerControlView)
            22 -> {
                val view = (target as ViewHolderRef).view
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            23 -> (target as TextInputLayout).f.requestLayout()
            24 -> {
                val session = target as InputMethodSession
                val manager = session.inputMethodManager
                session.scheduledRunnable = null
                val eventQueue = session.eventQueue
                val view = session.view

                // When another view has focus and is a text editor, the queued events are
                // discarded without acting on the keyboard or input.
                if (!view.isFocused()) {
                    val root = view.rootView
                    val cur = root.findFocus()
                    if (cur != null && cur.onCheckIsTextEditor()) {
                        eventQueue.clear()
                        return
                    }
                }

                // The last StartInput or StopInput sets reRequest; show or hide sets visibility
                // unless the latest start or stop so far was a stop. Example: [StartInput,
                // HideKeyboard] gives true and false, so input restarts then the keyboard hides;
                // [StopInput, ShowKeyboard] hides then restarts.
                var reRequest: Boolean? = null
                var keyboardVisible: Boolean? = null
                val events = eventQueue.content
                val size = eventQueue.size
                for (i in 0 until size) {
                    val event = events[i] as InputEvent
                    when (event) {
                        InputEvent.StartInput -> {
                            reRequest = true
                            keyboardVisible = true
                        }
                        InputEvent.StopInput -> {
                            reRequest = false
                            keyboardVisible = false
                        }
                        InputEvent.ShowKeyboard, InputEvent.HideKeyboard -> {
                            // keyboard requests after a stop are ignored
                            if (reRequest != false) {
                                keyboardVisible = event == InputEvent.ShowKeyboard
                            }
                        }
                    }
                }
                eventQueue.clear()

                // A start restarts input before the keyboard is shown, while a stop restarts input
                // only after it is hidden.
                if (reRequest == true) {
                    ((manager.imeHolder as LazyValue).value as InputMethodManager).restartInput(manager.view as View)
                }
                if (keyboardVisible != null) {
                    if (keyboardVisible) {
                        ((manager.keyboardController as KeyboardController).impl as KeyboardController).show()
                    } else {
                        ((manager.keyboardController as KeyboardController).impl as KeyboardController).hide()
                    }
                }
                if (reRequest == false) {
                    ((manager.imeHolder as LazyValue).value as InputMethodManager).restartInput(manager.view as View)
                }
            }
            25 -> Timer.a(target as Timer)
            26 -> VariableMonitorView.a(target as VariableMonitorView)
            27 -> VideoAdapter.b(target as VideoAdapter)
            28 -> {
                val src = target as IntentHandler
                io.sentry.config.a.J("FirebaseMessaging", "Service took too long to process intent: " + src.intent.action + " finishing.")
                // trySetResult completes the task with null, or does nothing if it is already
                // complete.
                src.completionSource.trySetResult(null)
            }
            else -> yads.ad2.a(target as yads.ad2)
        }
    }
}
