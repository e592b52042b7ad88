/*
 * Runs start-of-activity work when mode is 0, and otherwise records the activity's class name and
 * intent in the LifecycleManager. In mode 0 it logs the start, and when lifecycleManager.f is
 * non-null it appends the start time to a per-context history, may copy clipboard info after rapid
 * restarts, and launches ActivityStartedWork. It then compares the activity's intent with the
 * stored lifecycleManager.c. On a change it runs a mode 1 instance that overwrites b and c, so
 * both must be read before that call. Flags h, d and k then decide whether IntentProcessingTask
 * runs.
 */
package valvovia

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import cloud.galvenor.mobile_sdk.managers.LifecycleManager
import java.util.Date

class LifecycleStartCallback(
    val lifecycleManager: LifecycleManager,
    val activity: Activity,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                val handler = ExceptionHandlerProvider.handler
                SdkLogger.instance.log(
                    lifecycleManager,
                    "onActivityStarted. activity: ".plus(activity.javaClass.simpleName)
                )
                if (lifecycleManager.f != null) {
                    val context: Context = activity
                    // The history is keyed by the context's hashCode, and this code only appends
                    // to each list.
                    val hashCode = context.hashCode()
                    val startTimes = ActivityStartHistory.startTimes
                    startTimes[hashCode]?.let { times ->
                        times.add(Date().time)
                        startTimes.put(hashCode, times)
                    } ?: startTimes.put(hashCode, arrayListOf(Date().time))
                    val recentTimes = startTimes[hashCode]
                    if (recentTimes != null) {
                        // With start times 0, 2000, 4000, 6000 and 8000 ms, the check compares 0 +
                        // 10000 with 8000 and copies. A sixth start at 12500 compares 2000 + 10000
                        // with 12500 and does not copy.
                        if (handler.runSafely(true, DebugChecks.clipboardCopyEnabled) && recentTimes.size >= 5) {
                            // five starts of the same activity within ten seconds copy the info to the clipboard
                            if (recentTimes[recentTimes.size - 5] + 10000L > recentTimes.last()) {
                                val applicationContext = context.applicationContext
                                val info = ClipboardInfoProvider.getInfo()
                                // An empty info string leaves the clipboard untouched, and a null
                                // ClipboardManager also skips the copy.
                                if (info.length > 0) {
                                    applicationContext.getSystemService(ClipboardManager::class.java)
                                        ?.setPrimaryClip(ClipData.newPlainText(info, info))
                                }
                            }
                        }
                    }
                    SdkCoroutines.scope.launch(block = ActivityStartedWork(context, null, 12))
                }
                // This is read before the mode 1 call below replaces b, so it compares against the
                // class recorded at the previous start.
                val isSameActivity = lifecycleManager.b == activity.javaClass.name
                val intent = activity.intent
                val manager = lifecycleManager
                // h becomes false when the intent is unchanged. A changed null intent gives true
                // directly, and a changed non-null intent takes the result of the IntentHashCheck
                // run.
                manager.h = if (manager.c != intent) {
                    handler.runSafely(Unit, LifecycleStartCallback(lifecycleManager, activity, 1))
                    if (intent != null) {
                        val intentHash = intent.hashCode()
                        handler.runSafely(true, IntentHashCheck(lifecycleManager, intentHash, 2))
                    } else {
                        true
                    }
                } else {
                    false
                }
                // When d is clear and the intent changed, the intent is processed with
                // isSameActivity. Otherwise d is reset, and a set k lets a changed intent be
                // processed once as the same activity.
                if (!lifecycleManager.d && lifecycleManager.h) {
                    handler.runSafely(Unit, IntentProcessingTask(lifecycleManager, intent, isSameActivity))
                } else {
                    lifecycleManager.d = false
                    if (lifecycleManager.k && lifecycleManager.h) {
                        lifecycleManager.k = false
                        handler.runSafely(Unit, IntentProcessingTask(lifecycleManager, intent, true))
                    }
                }
            }
            else -> {
                // These values are what mode 0 compares against on the next activity start.
                lifecycleManager.b = activity.javaClass.name
                lifecycleManager.c = activity.intent
            }
        }
    }
}
