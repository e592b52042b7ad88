/*
 * A suspend function object whose behaviour depends on which constructor made it. The
 * DelayProvider constructor sets kind 0: the incoming frame's bytes are sent to every non-null
 * connection of the transport's server. The handler and mode constructor sets kind 1: the argument
 * is ignored, and a "peeringMode.set" RPC message carrying the mode goes out through the handler's
 * sender.
 */
package valvovia

import com.belroro.repositories.models.Payload
import androidx.compose.ui.input.key.Key
import com.dorsaren.core.webview.messages.to_js.SetPeeringModeMessage.PeeringRequestModeParams
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import okio.Buffer
import org.java_websocket.exceptions.WebsocketNotConnectedException

class PeeringModeCoroutine private constructor(
	private val kind: Int,
	private val input: Any?,
	private val context: Any,
) : suspend (Any?) -> Unit {

	constructor(provider: DelayProvider) : this(0, null, provider)

	constructor(handler: WebViewRequestHandler, mode: PeeringMode) : this(1, handler, mode)

	override suspend fun invoke(argument: Any?) {
		if (kind == 0) {
			val frame = argument as Frame
			val transport = (context as DelayProvider).transport as Transport
			// With no server there is nothing to send to, so the frame is dropped without
			// reporting a failure.
			val ws = transport.server ?: return

			// Opcode 0 carries an okio buffer, any other a plain byte array
			val data: ByteArray? = when (frame.opcode) {
				// peek reads a copy, so the frame's own buffer is left unconsumed.
				0 -> (frame.payload as Buffer).peek().use { it.readByteArray() }
				else -> frame.payload as ByteArray?
			}

			val sockets = ws.connections
			if (data == null || sockets == null) {
				Failures.fail()
				return
			}
			val byteBuffer: ByteBuffer? = ByteBuffer.wrap(data)
			if (byteBuffer == null) {
				Failures.fail()
				return
			}
			// One payload list is built for each socket key, so sockets sharing a key reuse the
			// same list and ByteBuffer.
			val frameTypeToPayload: MutableMap<Key, List<Payload>> = HashMap()
			// Copy the connections under their own lock before sending
			var socketsSnapshot: MutableCollection<Subscriber?>
			synchronized(sockets) {
				// The lock is held only while copying, so the sends below run without it.
				socketsSnapshot = ArrayList(sockets)
			}
			for (socket in socketsSnapshot) {
				if (socket == null) {
					continue
				}
				val frameType: Key = socket.key
				if (!frameTypeToPayload.containsKey(frameType)) {
					val payload: Payload = BufferPayload(0)
					payload.data = byteBuffer
					val payloads: List<Payload>? = Collections.singletonList(payload)
					if (payloads != null) {
						frameTypeToPayload[frameType] = payloads
					}
				}
				// A socket that is not connected is skipped, and the loop still reaches the
				// remaining sockets.
				try {
					socket.sendFrames(frameTypeToPayload[frameType])
				} catch (e: WebsocketNotConnectedException) {
				}
			}
		} else {
			val forwarder = input as WebViewRequestHandler
			forwarder.requestProcessor.sender.send(
				RpcMessage(
					"peeringMode.set",
					PeeringRequestModeParams((context as PeeringMode)),
					"",
					4
				)
			)
		}
	}
}
