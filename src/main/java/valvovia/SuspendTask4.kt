/*
 * Bundles thirty small, unrelated suspend bodies into one suspend-lambda class, picked by variant
 * (0 to 28, with any other value treated as 29) and acting on the captured target. invoke casts
 * its first argument to the type the variant expects, builds a fresh instance through create, and
 * runs invokeSuspend(Unit) once on it. create casts target to the variant's type, so a mismatched
 * target fails with ClassCastException when the copy is made. No body suspends: each rethrows a
 * failed result through ResultUtils.throwOnFailure, does its work and returns a value, Unit or
 * null.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.coroutines.isActive
import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import com.belroro.repositories.models.Genre
import kotlin.coroutines.jvm.internal.SuspendLambda
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import android.webkit.WebView
import com.belroro.R
import com.belroro.TaskLauncher
import com.belroro.workers.NotificationWorker
import java.io.IOException
import java.util.ArrayList
import kotlin.coroutines.Continuation
import okio.blackholeSink
import okio.buffer
import com.belroro.base.BaseViewModel

/**
 * Suspend lambda shared by several call sites; [variant] selects the body and
 * [target] holds the captured object.
 */
class SuspendTask4(
    @JvmField val target: Any?,
    continuation: Continuation<*>?,
    @JvmField val variant: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * The value argument is dropped; only target, completion and variant carry over, and any
     * variant outside 0 to 28 is stored as 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (variant) {
            0 -> SuspendTask4(target as DefaultAccountManager, completion, 0)
            1 -> SuspendTask4(target as HasType, completion, 1)
            2 -> SuspendTask4(target as MutableValue, completion, 2)
            3 -> SuspendTask4(target as AdSession, completion, 3)
            4 -> SuspendTask4(target as AdTagResolver, completion, 4)
            5 -> SuspendTask4(target as View?, completion, 5)
            6 -> SuspendTask4(target as ScreenViewModel3, completion, 6)
            7 -> SuspendTask4(target as FeatureViewModel, completion, 7)
            8 -> SuspendTask4(target as TransitionHolder, completion, 8)
            9 -> SuspendTask4(target as DiskCache, completion, 9)
            10 -> SuspendTask4(target as JournalDiskCache, completion, 10)
            11 -> SuspendTask4(target as HolderSource, completion, 11)
            12 -> SuspendTask4(target as SessionCoordinator, completion, 12)
            13 -> SuspendTask4(target as MessagesFacade, completion, 13)
            14 -> SuspendTask4(target as Context, completion, 14)
            15 -> SuspendTask4(target as MutableBooleanState, completion, 15)
            16 -> SuspendTask4(target as DataProvider, completion, 16)
            17 -> SuspendTask4(target as CounterHolder, completion, 17)
            18 -> SuspendTask4(target as NotificationWorker, completion, 18)
            19 -> SuspendTask4(target as NskAdView, completion, 19)
            20 -> SuspendTask4(target as WebView, completion, 20)
            21 -> SuspendTask4(target as TextClassifierHolder, completion, 21)
            22 -> SuspendTask4(target as EventListener2Holder, completion, 22)
            23 -> SuspendTask4(target as PassiveViewModel, completion, 23)
            24 -> SuspendTask4(target as BaseViewModel, completion, 24)
            25 -> SuspendTask4(target as ProfileState, completion, 25)
            26 -> SuspendTask4(target as ProfileFormHolder, completion, 26)
            27 -> SuspendTask4(target as ScreenTimeViewModel, completion, 27)
            28 -> SuspendTask4(target as ProfileFormViewModel, completion, 28)
            else -> SuspendTask4(target as ProfileViewModel, completion, 29)
        }
    }

    /**
     * The p1 casts only check its type, since create ignores it; for example variant 6 rejects
     * anything that is not a ScreenEvent, variant 7 rejects a null or non-Boolean, and variant 2
     * accepts any value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            1 -> (create(p1 as LoadState, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            2 -> (create(p1, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            3 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            4 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            5 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            6 -> (create(p1 as ScreenEvent, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            7 -> {
                val flag = p1 as Boolean
                (create(flag, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            }
            8 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            9 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            10 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            11 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            12 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            13 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            14 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            15 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            16 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            17 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            18 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            19 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            20 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            21 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            22 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            23 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            24 -> (create(p1 as SessionId, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            25 -> (create(p1 as ProfileState, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            26 -> (create(p1 as SessionId, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            27 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            28 -> (create(p1 as CoroutineScope2, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
            else -> (create(p1 as ProfileScreenEvent, p2 as Continuation<*>) as SuspendTask4).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val repository = target as DefaultAccountManager
                // Resets every published player value: initial snapshot, empty audio and subtitle
                // track lists, no ad break, no device selection, inactive flag and an empty media
                // id.
                repository.snapshot.emitValue(PlayerSnapshot.INITIAL)
                val empty = EmptyItems.INSTANCE
                repository.audioTracks.tryEmit(empty)
                repository.subtitleTracks.emitValue(empty)
                repository.adBreaks.tryEmit(AdBreakPosition.NONE)
                repository.deviceSelection.emitValue(DeviceSelection.NONE)
                repository.isActive.updateState(null, false)
                repository.preferences.mediaId.updateState(null, "")
                return Unit
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                // Returns whatever the captured function produces.
                return (target as HasType).invoke()
            }
            // Puts the holder back to LoadState.IDLE; the cast to StateHolder fails if state holds
            // another type.
            2 -> {
                ResultUtils.throwOnFailure(result)
                ((target as MutableValue).state as StateHolder).emitValue(LoadState.IDLE)
                return Unit
            }
            3 -> {
                ResultUtils.throwOnFailure(result)
                // Null means no resource was present; Unit means it was released.
                val resource = (target as AdSession).resource
                if (resource != null) {
                    resource.release()
                    return Unit
                }
                return null
            }
            4 -> {
                ResultUtils.throwOnFailure(result)
                // AdTagResolver is used directly as a View; it is removed only when its parent is
                // a ViewGroup, giving Unit, while no parent or a non-group parent gives null.
                val view: View = target as AdTagResolver
                val parent: ViewParent? = view.parent
                val group = parent as? ViewGroup
                if (group != null) {
                    group.removeView(view)
                    return Unit
                }
                return null
            }
            5 -> {
                ResultUtils.throwOnFailure(result)
                // Unlike variant 4, target may be null here; a null view has no parent, so the
                // result is null.
                val view = target as View?
                val parent: ViewParent? = view?.parent
                val group = parent as? ViewGroup
                if (group != null) {
                    group.removeView(view)
                    return Unit
                }
                return null
            }
            6 -> {
                ResultUtils.throwOnFailure(result)
                // Returns the current screen count plus 20; a count of 5 yields 25.
                return ((target as ScreenViewModel3).screenState.value as ScreenState).count + 20
            }
            7 -> {
                ResultUtils.throwOnFailure(result)
                val viewModel = target as FeatureViewModel
                val repository = viewModel.carouselsRepository
                val items = repository.items() as Iterable<*>
                // The initial capacity comes from CollectionUtils.sizeOrDefault with 10 as its
                // fallback argument; capacity affects only allocation, not the contents.
                val entries = ArrayList<Any?>(CollectionUtils.sizeOrDefault(items, 10))
                for (item in items) {
                    val catalogueItem = item as CatalogueItem
                    val index = repository.indexOf(catalogueItem)
                    val params = viewModel.params
                    // Only the item for which indexOf equals params.selectedIndex keeps the chosen
                    // genre; with selectedIndex 2, the item at index 2 gets params.genre and every
                    // other item gets Genre.DEFAULT.
                    val genre = if (index == params.selectedIndex) params.genre else Genre.DEFAULT
                    entries.add(CatalogueScreenEntry(catalogueItem, CatalogueTabArgs(genre)))
                }
                val state = viewModel.screenState
                // Retry until the list is swapped in without a concurrent update.
                while (true) {
                    val value = state.value
                    // Each pass re-reads state.value, so a failed compareAndSet retries against
                    // the newest state instead of overwriting another writer's change.
                    if (state.compareAndSet(value, CatalogueScreenState.copyWith(value as CatalogueScreenState, entries, 0, 6))) {
                        break
                    }
                }
                return Unit
            }
            // Calls select on the holder with -1.
            8 -> {
                ResultUtils.throwOnFailure(result)
                (target as TransitionHolder).select(-1)
                return Unit
            }
            9 -> {
                ResultUtils.throwOnFailure(result)
                val cache = target as DiskCache
                // Under the cache lock, nothing happens if the cache is not yet initialized or
                // already closed.
                synchronized(cache.lock) {
                    if (!cache.initialized || cache.closed) {
                        return Unit
                    }
                    // A failed trim is recorded in trimFailed and does not stop the journal step
                    // below.
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        cache.trimFailed = true
                    }
                    try {
                        // The journal is rewritten only once operationCount reaches 2000; at 1999
                        // it is left alone.
                        if (cache.operationCount >= 2000) {
                            cache.writeJournal()
                        }
                    } catch (e: IOException) {
                        cache.rebuildFailed = true
                        // After a failed rewrite, later journal writes go to a buffered okio sink
                        // that discards all bytes, and rebuildFailed records the failure.
                        cache.journalWriter = blackholeSink().buffer()
                    }
                }
                return Unit
            }
            10 -> {
                ResultUtils.throwOnFailure(result)
                val cache = target as JournalDiskCache
                // Same cleanup as variant 9, except that it synchronizes on the cache object
                // itself rather than on a separate lock field.
                synchronized(cache) {
                    if (!cache.initialized || cache.closed) {
                        return Unit
                    }
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        cache.trimFailed = true
                    }
                    try {
                        if (cache.operationCount >= 2000) {
                            cache.writeJournal()
                        }
                    } catch (e: IOException) {
                        cache.rebuildFailed = true
                        cache.journalWriter = blackholeSink().buffer()
                    }
                }
                return Unit
            }
            11 -> {
                ResultUtils.throwOnFailure(result)
                // Returns the provider's current value.
                return (target as HolderSource).provider.get()
            }
            12 -> {
                ResultUtils.throwOnFailure(result)
                val manager = (target as SessionCoordinator).manager
                // Posts two SessionAction tasks for the same manager to the shared dispatcher, the
                // one built with 2 first and the one built with 0 second.
                val action = SessionAction(manager, 2)
                val dispatcher = AppGlobals.dispatcher
                dispatcher.post(Unit, action)
                dispatcher.post(Unit, SessionAction(manager, 0))
                return Unit
            }
            13 -> {
                ResultUtils.throwOnFailure(result)
                var size = 0L
                try {
                    // Any Exception from the provider leaves size at 0 and is logged, so the
                    // caller receives 0 in that case.
                    size = ((target as MessagesFacade).bufferSizeProvider.invoke() as Number).toLong()
                } catch (e: Exception) {
                    // The log prefix is the simple class name of the caller frame: a.b.Caller
                    // becomes Caller, a name without a dot stays whole, and a missing frame or
                    // class name gives an empty prefix.
                    val element = StackTraceHolder.callerElement() as StackTraceElement?
                    var prefix: String? = null
                    if (element != null) {
                        val className = element.className
                        if (className != null) {
                            prefix = className.substringAfterLast(".", className)
                        }
                    }
                    if (prefix == null) {
                        prefix = ""
                    }
                    val message = "get buffer size error: ".plus(StringFormatter.describe(e))
                    // Written under the TLPRT_ANDRD tag as the prefix, one space, then the
                    // message.
                    io.sentry.config.ConsoleLog.write("TLPRT_ANDRD", StringBuilder(prefix).append(' ').append(message).toString())
                }
                return size
            }
            // Asks a handler from the SDK's handler list for a string, using target as the
            // Context; an empty list returns null.
            14 -> {
                ResultUtils.throwOnFailure(result)
                val handlers = GalvenorSdk.handlers as Iterable<*>
                val context = target as Context
                val iterator = handlers.iterator()
                var text: String? = null
                // Only the first registered handler is asked.
                if (iterator.hasNext()) {
                    val handler = iterator.next() as InAppHandler
                    val action = io.sentry.android.sqlite.ActionLambda(25, handler, context)
                    val onError = io.sentry.android.replay.ErrorLambda(24, handler)
                    // The action runs inside runCatching; if it throws, the error is logged and
                    // onError's result replaces the value, so the failure does not propagate.
                    val attempt = runCatching { action.invoke() }
                    var value: Any? = attempt.getOrNull()
                    val failure = attempt.exceptionOrNull()
                    if (failure != null) {
                        try {
                            LoggerHolder.logger.error("Galvenor caught unhandled error", GalvenorSdk, failure)
                        } catch (logFailure: Throwable) {
                            // If logging itself throws, only its message is printed, and the
                            // onError fallback still runs.
                            println(logFailure.message)
                        }
                        value = onError.invoke(failure)
                    }
                    // The cast fails if the action or onError returns anything other than a String
                    // or null.
                    text = value as String?
                }
                return text
            }
            15 -> {
                ResultUtils.throwOnFailure(result)
                (target as MutableBooleanState).value = true
                return Unit
            }
            16 -> {
                ResultUtils.throwOnFailure(result)
                return (target as DataProvider).text as String?
            }
            17 -> {
                ResultUtils.throwOnFailure(result)
                val counter = (target as CounterHolder).counter.value as Counter
                return counter.bridge.nativeIncrementAndGetCounterValue(counter.handle)
            }
            // Posts a notification with the downloaded-video message on its own channel, then
            // returns WorkSuccess.
            18 -> {
                ResultUtils.throwOnFailure(result)
                val worker = target as NotificationWorker
                val reader = worker.resourceReader
                val message = (reader as AndroidResourceReader).getString(R.string.notification_has_downloaded_video_msg, emptyArray<Any>())
                val context = worker.context
                val channelName = context.getString(R.string.notification_channel_name_notify)
                // The channel is created on every run; recreating a channel with the same id does
                // not add a second channel.
                val channel = NotificationChannel("com.belroro.download.notify.notification", channelName, 3)
                channel.lightColor = context.getColor(R.color.mango)
                channel.lockscreenVisibility = 1
                val manager: NotificationManager = worker.notificationManager
                manager.createNotificationChannel(channel)
                val intent = Intent(context, TaskLauncher::class.java)
                // Tapping the notification opens TaskLauncher with the downloads URI as its intent
                // data.
                val uri = Uri.parse("mediaapp://downloads")
                intent.data = uri
                val activity = PendingIntent.getActivity(context, 0, intent, 201326592)
                val builder = NotificationBuilder(context, "com.belroro.download.notify.notification")
                builder.contentText = NotificationBuilder.limitLength(message)
                builder.contentIntent = activity
                builder.notification.icon = R.drawable.ic_notification_light
                builder.setFlag(16, true)
                val notification: Notification = builder.build()
                // The notification id is random in 0 to 9999, so separate runs normally post
                // separate notifications, and a reused id replaces the earlier one.
                manager.notify(RandomHolder.platform.random().nextInt(10000), notification)
                return WorkSuccess()
            }
            19 -> {
                val adView = target as NskAdView
                ResultUtils.throwOnFailure(result)
                // Prerolls are loaded and shown, a midroll is shown at once, and pause ads run
                // only when pauseAdsAllowed, otherwise Unit; a missing nskAds gives null, and any
                // Exception is printed and turned into Unit.
                return try {
                    when (adView.nskAdSettings.adType) {
                        AdType.PREROLL -> adView.nskAds?.loadAndShowPrerolls()
                        AdType.MIDROLL -> {
                            val ads = adView.nskAds
                            if (ads != null) {
                                ads.instantShowMidroll()
                                Unit
                            } else {
                                null
                            }
                        }
                        AdType.PAUSEROLL -> if (adView.pauseAdsAllowed) adView.nskAds?.showPauseAds() else Unit
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Unit
                }
            }
            // Scrolls the page smoothly to the bottom of the document body by running script in
            // the WebView; the script's result is ignored.
            20 -> {
                ResultUtils.throwOnFailure(result)
                (target as WebView).evaluateJavascript("window.scroll({ top: document.body.scrollHeight, behavior: 'smooth' });", null)
                return Unit
            }
            21 -> {
                ResultUtils.throwOnFailure(result)
                val holder = target as TextClassifierHolder
                val context = holder.context
                val kind = holder.kind
                // The text kind maps to the widget type of the classification context (editable
                // text to edittext, static text to textview); the new session is stored on the
                // holder and also returned.
                val manager = context.getSystemService(TextClassificationManager::class.java)
                val widgetType = when (kind) {
                    TextKind.EditableText -> "edittext"
                    TextKind.StaticText -> "textview"
                }
                val packageName = context.packageName
                val classifier: TextClassifier = manager.createTextClassificationSession(
                    TextClassificationContext.Builder(packageName, widgetType).build()
                )
                holder.classifier = classifier
                return classifier
            }
            22 -> {
                ResultUtils.throwOnFailure(result)
                val holder = target as EventListener2Holder
                val option = SeekOption.DEFAULT
                val interactor = holder.playerInteractor
                val playerHolder = interactor.playerHolder
                // With no player holder, the snapshot reports position 0 and speed 1.0; the
                // playing flag comes from the interactor either way.
                val position = if (playerHolder != null) playerHolder.player.getCurrentPosition() else 0L
                val playing = interactor.isPlaying()
                val currentHolder = interactor.playerHolder
                var speed = 1.0f
                if (currentHolder != null) {
                    // Speed stays 1.0 when the player reports no playback parameters.
                    val parameters: PlaybackParams? = currentHolder.player.getPlaybackParameters()
                    if (parameters != null) {
                        speed = parameters.speed
                    }
                }
                return PlaybackPosition(option, position, speed, playing)
            }
            23 -> {
                ResultUtils.throwOnFailure(result)
                // Only checks the target's type: a non-PassiveViewModel throws ClassCastException,
                // otherwise nothing happens.
                target as PassiveViewModel
                return Unit
            }
            // Variants 24, 26 and 28 make the same Jobs.cancel call on their target's job field.
            24 -> {
                ResultUtils.throwOnFailure(result)
                Jobs.cancel((target as BaseViewModel).job, null, 3)
                return Unit
            }
            25 -> {
                ResultUtils.throwOnFailure(result)
                // Returns the captured state unchanged.
                return target as ProfileState
            }
            26 -> {
                ResultUtils.throwOnFailure(result)
                Jobs.cancel((target as ProfileFormHolder).job, null, 3)
                return Unit
            }
            27 -> {
                ResultUtils.throwOnFailure(result)
                (target as ScreenTimeViewModel).refresh()
                return Unit
            }
            28 -> {
                ResultUtils.throwOnFailure(result)
                Jobs.cancel((target as ProfileFormViewModel).job, null, 3)
                return Unit
            }
            else -> {
                ResultUtils.throwOnFailure(result)
                val viewModel = target as ProfileViewModel
                val scope = ViewModelScopes.scopeOf(viewModel)
                // Starts a LaunchedTask for the view model in its view-model scope on the
                // background dispatcher, then returns Unit right after the launch call.
                CoroutineBuilders.launch(scope, BackgroundDispatchers.background, null, LaunchedTask(viewModel, null, 13), 2)
                return Unit
            }
        }
    }
}
