/*
 * Sends a SetDebugMessage as JSON over the Cast mediacast namespace and reports the outcome as a
 * Boolean. attachSession stores the session and, when its client passes the j() check, hands the
 * client the namespace and sessionListener. sendRequest encodes the message with json and suspends
 * in sendCommand until the pending result's callback runs. listener must be assigned before
 * attachSession is called.
 */
package valvovia

import android.os.Looper
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json

class CastMessagingHelper(
	castContextProvider: CastContextProvider,
) {

	companion object {

		val LOGGER = LazyValue(
			CastMessagingHelper::class.java.simpleName
		)

		/**
		 * Both branches end at the same result callback, and the continuation is handed only to
		 * that callback, so the coroutine waits for it even when there is no client.
		 */
		@JvmStatic
		suspend fun sendCommand(session: CastSession, command: String): Status =
			suspendCancellableCoroutine { continuation ->
				Checks.e()
				val client = session.i
				val result: BasePendingResult<Status>
				if (client == null) {
					// No connected client: complete immediately with a failure status.
					result = mee(Looper.getMainLooper())
					result.setResult(Status(17))
				} else {
					val task = client.l(
						"urn:x-cast:com.google.cast.mediacast",
						command
					)
					result = mee(null, 2)
					task.e(j8a(17, result))
					task.l(sgb(18, result))
				}
				result.setResultCallback(
					OnResultResult(
						2,
						continuation
					)
				)
			}
	}

	lateinit var listener: PlayerHolder

	/**
	 * Null when the provider gives no context; otherwise it is that context's session manager.
	 */
	val store = castContextProvider.get()
		?.let {
			Checks.e()
			it.sessionManager
		}

	val json = Json {
		ignoreUnknownKeys = true
	}

	var session: CastSession? = null

	val sessionListener = CastDeviceListener2(this)

	val callback = CastCallback(0, this)


	fun attachSession(session: CastSession) {
		this.session = session
		// Fails fast when the listener has not been set yet.
		listener
		Checks.e()
		val client = session.i
		if (client != null && client.j()) {
			client.m(
				"urn:x-cast:com.google.cast.mediacast",
				sessionListener
			)
		}
	}

	/**
	 * Returns false without sending when there is no session or session.a() is false. A null
	 * message throws inside the try and so also ends as a logged false.
	 */
	suspend fun sendRequest(message: SetDebugMessage?): Boolean {
		val session = session
		return if (session != null && session.a()) {
			try {
				if (message == null) {
					throw NoWhenBranchMatchedException()
				}
				val command =
					json.encodeToString(SetDebugMessage.serializer(), message)
				val result = sendCommand(session, command)
				(result as Status).isSuccess
			} catch (e: CancellationException) {
				// Rethrown so that a cancelled caller stops instead of getting false.
				throw e
			} catch (e: Exception) {
				// If the logger is missing this throws from inside the catch, so that exception
				// reaches the caller instead of false.
				checkNotNull(LoggerHolder.instance) { "logger must be initialized first" }
				LogWriter.log(
					LoggerType.ERROR,
					LOGGER,
					e,
					null
				)
				false
			}
		} else false
	}
}
