/*
 * A JS message handler with two modes, chosen by which constructor is used. Kind 1 takes
 * SegmentPayloadParams, passes message.a to loadSegment and returns a deferred result. Kind 0
 * takes DeviceSettingsParams, copies values from its SparseIntArray into a ReflectionHelper, then
 * notifies the listener and updates the SegmentSettings owner. target and config hold the two
 * constructor arguments and are cast back according to kind.
 */
package valvovia

import android.util.SparseIntArray
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadParams

public class SegmentPayloadHandler : JsMessageHandler<JsMessageParams> {
    // 0 handles device settings, 1 handles segment payloads.
    public val kind: Int
    public val target: Any
    public val config: Any

    public constructor(
        segmentAnalytics: SegmentRequestController,
        segmentStorage: DelayProvider,
    ) : super(SegmentPayloadParams::class, 0) {
        kind = 1
        target = segmentAnalytics
        config = segmentStorage
    }

    override suspend fun handle(
        `object`: String,
        method: String,
        params: JsMessageParams,
    ): Any? {
        when (kind) {
            0 -> {
                val message = params as DeviceSettingsParams
                val settings = config as ReflectionHelper
                val values: SparseIntArray = message.values
                // A missing key falls back to the given default. For example, with key 98 absent,
                // get returns 0, so enabled becomes true; with key 108 absent, count becomes 2.
                settings.enabled = values.get(98, 0) < 1
                settings.level = values.get(100, 0)
                val mapper = settings.mapper
                // The mapper's current value is computed from the level set just above, so this
                // line must stay after that assignment.
                mapper.current = mapper.map(settings.level)
                values.get(102, 0)
                settings.count = values.get(108, 2)
                settings.mode = values.get(104, 0)
                val owner = target as SegmentSettings
                val enabled = (config as ReflectionHelper).enabled
                val listener = owner.host.listener as ChangeCallback?
                listener?.invoke()
                owner.enabled = enabled
                return JsMessageHandler.emptyResult(method)
            }
            else -> return handleSegmentPayload(method, params as SegmentPayloadParams)
        }
    }

    public suspend fun handleSegmentPayload(
        `object`: String,
        message: SegmentPayloadParams,
    ): Any? {
        val event = message.a
        val segmentAnalytics = target as SegmentRequestController
        segmentAnalytics.loadSegment(event)

        // PayloadBlock receives the message and the event, so the reply is produced later through
        // the deferred result rather than within this call.
        val callback = DeferredResult(2, PayloadBlock(message, event, this, null))
        return JsMessageHandler.result(`object`, callback)
    }

    public constructor(
        segmentSettings: SegmentSettings,
        segmentAnalytics: ReflectionHelper,
    ) : super(DeviceSettingsParams::class, 0) {
        kind = 0
        target = segmentSettings
        config = segmentAnalytics
    }
}
