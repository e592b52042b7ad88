package valvovia

import com.dorsaren.core.webview.handlers.JsHandlerError
import com.dorsaren.core.webview.handlers.SegmentPayloadHandler
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadParams

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts the payload, stores it and emits [success][SegmentPayloadHandler.SegmentPayloadResult] on success or
 * [JsHandlerError] on failure.
 * @param params params of request that launched the handler.
 * @param tag handler tag to append to logs.
 * @param dependencies the handler's dependencies
 */
suspend fun FlowCollector<Any?>.writeSegmentPayload(
    params: SegmentPayloadParams,
    tag: String,
    dependencies: SegmentHandlerDependencies,
): Unit = with(dependencies) {
    // find the encoding named in the params
    val data = params.payload
    // Matching ignores letter case, so values that differ only in case pick the same encoding.
    val encodingType = Encoding.ALL.find { it.value.equals(params.encoding, true) }
    encodingType ?: run {
        emit(
            "SegmentPayloadHandler:$tag:Unknown encoding type ${params.encoding}"
                .errorFromMessage(),
        )
        // An unknown encoding emits an error and returns before any conversion or storage.
        return
    }
    // These timestamps cover only the conversion and go into the success result. Storage time is
    // not included.
    val converterStartTs = System.currentTimeMillis()
    val bytesToStore = (result as ConverterRegistry).getConverter(encodingType).convert(data)
    val converterEndTs = System.currentTimeMillis()
    // Only storing is guarded here. A failing convert propagates out without an error emit.
    try {
        (client as SegmentStore).storeSegment(tag, bytesToStore)
        emit(SegmentPayloadHandler.SegmentPayloadResult(converterStartTs, converterEndTs))
    } catch (e: Exception) {
        val caller = (callerStackElement() as StackTraceElement?)?.className
            ?.substringAfterLast(".") ?: ""
        io.sentry.config.a.p(
            "TLPRT_ANDRD",
            "$caller SegmentPayloadHandler:$tag: write segment data error: ${e.toShortString()}",
        )
        emit(e.errorFromThrowable())
    }
}
