/*
 * invoke casts arg0, arg1 and arg2 to whatever the branch chosen by kind expects. A kind paired
 * with arguments of other types fails with ClassCastException, but only when invoked. Branches 1
 * and 2 hand a host string to an optional callback or a HostLearner, and branch 3 merges cleaned
 * host names into a stored list saved as JSON. Branches 4 to 6 launch SDK coroutine work after
 * guard checks, with 5 and 6 initializing the SDK first. Most branches return Unit; branches 1 and
 * 2 return true.
 */
package valvovia

import android.content.Context
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import kotlin.collections.CollectionsKt
import nsk.ads.sdk.library.networking.CoroutineTask
import org.json.JSONArray
import com.belroro.repositories.push.PushService
import ru.welsavia.channelone.tv1player.util.CollectionUtils

// One class for several small tasks; kind selects which one runs.
internal class GalvenorTaskLambda(
  val kind: Int,
  val arg0: Any?,
  val arg1: Any?,
  val arg2: Any?,
) : Lambda(0), () -> Any? {

  /**
   * Stores context, uniqKey and galvenor in arg0, arg1 and arg2 with kind 5. The order differs from
   * the parameter order.
   */
  constructor(context: Context, galvenor: GalvenorSdk, uniqKey: String) : this(5, context, uniqKey, galvenor)

  /**
   * Stores hosts, hostsKey and storage in arg0, arg1 and arg2 with kind 3, matching the slots
   * branch 3 reads rather than the parameter order.
   */
  constructor(hostsKey: String, hosts: List<*>, storage: KeyValueStorage) : this(3, hosts, hostsKey, storage)

  override fun invoke(): Any? {
    val safeCall = SafeCalls.runner
    var unit: Unit? = null
    when (kind) {
      0 -> {
        val webView = (arg0 as WebViewHolder).webView
        val string = arg1 as String
        // Whatever is registered under this name is removed before a new bridge around the
        // BridgeCallback is added, so a repeat run rebinds the name to the new bridge.
        webView.removeJavascriptInterface(string)
        webView.addJavascriptInterface(WebViewBridge(arg2 as BridgeCallback), string)
        return Unit
      }

      1 -> {
        // Only the first list element is used; an empty list throws IndexOutOfBoundsException, and
        // an item that is not a String throws ClassCastException.
        val host = ((arg0 as List<*>)[0] as AnnotatedRange).item as String
        val callback = arg1 as ((String?) -> Unit)?
        unit = callback?.invoke(host)
        // A present callback returns Unit, never null, so HostLearner handles the host only when
        // no callback was supplied.
        if (unit == null) {
          (arg2 as HostLearner).handle(host)
        }
        return true
      }

      2 -> {
        val host = (arg0 as AnnotatedRange).item as String
        val callback = arg1 as ((String?) -> Unit)?
        unit = callback?.invoke(host)
        if (unit == null) {
          (arg2 as HostLearner).handle(host)
        }
        return true
      }

      3 -> {
        val storage = arg2 as KeyValueStorage
        val hostsKey = arg1 as String
        // A blank key skips reading and writing entirely.
        if (!hostsKey.isBlank()) {
          val hosts = arg0 as Iterable<*>
          val trimmedHosts = ArrayList<String>(CollectionUtils.collectionSizeOrDefault(hosts, 10))
          val iterator = hosts.iterator()
          while (iterator.hasNext()) {
            trimmedHosts.add((iterator.next() as String).trim())
          }
          val nonBlankHosts = ArrayList<String>()
          val iterator2 = trimmedHosts.iterator()
          while (iterator2.hasNext()) {
            val next = iterator2.next()
            if (!next.isBlank())
              nonBlankHosts.add(next)
          }
          // Example: hosts [" a.com ", " ", "b.com"] trim to ["a.com", "", "b.com"] and filter to
          // ["a.com", "b.com"]; an all-blank input stops here without touching storage.
          if (!nonBlankHosts.isEmpty()) {
            val storedHosts = safeCall.runOrDefault(
              EmptyLists.INSTANCE,
              InAppStorageAccess(storage, hostsKey)
            ) as List<*>
            // at most 12 hosts are kept
            val learnedHosts = CollectionsKt.p0(
              CollectionsKt.t0(CollectionsKt.w0(CollectionsKt.f0(storedHosts, nonBlankHosts))) as Iterable<*>,
              12
            )
            // The preference key is the fixed prefix plus hostsKey, so hostsKey "main" writes
            // under MBInAppWebViewLearnedHosts.main as one JSON array string.
            val preferenceKey = "MBInAppWebViewLearnedHosts.$hostsKey"
            val jSONArray = JSONArray(learnedHosts as Collection<*>).toString()
            val writer = PreferenceWriter(
              preferenceKey,
              jSONArray,
              1
            )
            safeCall.runOrDefault(Unit, writer)
          }
        }
        return Unit
      }

      4 -> {
        val galvenor = GalvenorSdk.INSTANCE
        val context = arg0 as Context
        val operationName = arg1 as String
        val operation = arg2 as OperationPayload
        // The payload is serialized with Gson and logged before the guard, so this work happens
        // even when nothing is launched.
        val operationBodyJson: String = GalvenorJson.gson.toJson(operation)
        GalvenorLogger.debug(galvenor, "asyncOperation. operationBodyJson: " + operationBodyJson)
        if (safeCall.runOrDefault(false, io.sentry.android.sqlite.d(22, galvenor, operationName)) as Boolean) {
          CoroutineLauncher.launch(
            GalvenorSdk.operationScope,
            null,
            null,
            CoroutineTask(context, operationName, operationBodyJson, null),
            3
          )
        }
        return Unit
      }

      5 -> {
        val context = arg0 as Context
        GalvenorSdk.initialize(context)
        val uniqKey = arg1 as String
        GalvenorLogger.debug(arg2 as GalvenorSdk, "onPushReceived. uniqKey: " + uniqKey)
        if (!GalvenorPreferences.isFirstInitialization()) {
          // The background task starts only when isFirstInitialization() reports false; otherwise
          // the push is only logged.
          CoroutineLauncher.launch(GalvenorSdk.sdkScope, null, null, ContextTask(context, null, 19), 3)
        }
        return Unit
      }

      6 -> {
        val galvenor = GalvenorSdk.INSTANCE
        val context = arg0 as Context
        GalvenorSdk.initialize(context)
        val token = arg1 as String
        val firebase = arg2 as GalvenorFirebase
        val s4 = "updatePushToken token: " + token + " with provider " + firebase
        GalvenorLogger.INSTANCE.info(galvenor, s4)
        // A whitespace-only token counts as empty, but a valid token is passed on untrimmed.
        if (token.trim().length == 0) {
          ErrorSupport.warn("Token is empty! Skipping update token.", galvenor, null)
        } else {
          if (!GalvenorPreferences.isFirstInitialization()) {
            var provider: PushService? = null
            // Selects the first registered push service whose tag equals the provider's tag; each
            // element is cast to PushService and BasePushService, so any other type throws.
            val iterator = (GalvenorSdk.pushServices as Iterable<*>).iterator()
            while (iterator.hasNext()) {
              val candidate = iterator.next() as PushService
              if (firebase.tag == (candidate as BasePushService).tag) {
                provider = candidate
                break
              }
            }
            if (provider == null) {
              ErrorSupport.warn(
                "Unknown token provider " + firebase.tag + ". Skipping token update.",
                GalvenorSdk.INSTANCE,
                null
              )
            } else {
              CoroutineLauncher.launch(
                GalvenorSdk.sdkScope,
                null,
                null,
                PushServiceContinuation(context, firebase, token, null),
                3
              )
            }
          } else {
            ErrorSupport.warn(
              "Galvenor init was never called. Skipping update token.",
              galvenor,
              null
            )
          }
        }
        return Unit
      }

      else -> {
        // Any kind outside 0 to 6 lands here, negative values included; the result is Unit when a
        // listener is set and null otherwise.
        val listener = (arg0 as MotionMonitor).listener
        if (listener != null) {
          val pairs = arrayOf(
            Pair("from", (arg1 as LabelItem).name),
            Pair("to", (arg2 as LabelItem).name)
          )
          listener.invoke(GestureType.FLIP, mapOf(*pairs))
          unit = Unit
        }
        return unit
      }
    }
  }
}
