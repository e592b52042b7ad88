/*
 * Converts SegmentPayloadRequestParams to and from a JSON object with keys segmentId and ws.
 * Reading walks the object once, hands each known key to its field adapter and tracks in a bit
 * mask whether ws appeared. The mask then selects either the plain constructor or a reflective one
 * that applies the default for ws. segmentId is read as a SegmentId but stored as its String
 * value, so writing wraps it again.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.dorsaren.core.SegmentId

@Suppress("RedundantVisibilityModifier")
internal class SegmentPayloadRequestParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentPayloadRequestParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId", "ws")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(
        SegmentId::class.java,
        emptySet(), "segmentId",
    )

    private val wsAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "ws",
    )

    @Volatile
    private var constructorRef: Constructor<SegmentPayloadRequestParams>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SegmentPayloadRequestParams {
        var ws: Boolean? = false

        // All bits start set; bit 1 (value 2) stands for ws and is cleared once ws is read.
        var mask0 = -1
        var segmentId: SegmentId? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    segmentId = segmentIdAdapter.fromJson(reader)
                    if (segmentId == null) {
                        throw Util.unexpectedNull("segmentId", "segmentId", reader)
                    }
                }

                1 -> {
                    ws = wsAdapter.fromJson(reader)
                    if (ws == null) {
                        throw Util.unexpectedNull("ws", "ws", reader)
                    }
                    // From -1 this gives -3, the value the check below looks for.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // True only when ws was read, so the cast of ws to Boolean never meets null.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return SegmentPayloadRequestParams(
                segmentId = segmentId?.value ?: throw Util.missingProperty(
                    "segmentId",
                    "segmentId",
                    reader,
                ),
                ws = ws as Boolean,
            )
        } else {
            // Looked up once and cached in constructorRef; concurrent first calls may each look it
            // up.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: SegmentPayloadRequestParams::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { constructorRef = it }

            // Because bit 1 is still set, Kotlin's defaults constructor ignores the ws passed here
            // and uses the declared default; a missing segmentId still throws.
            return localConstructor.newInstance(
                segmentId?.value ?: throw Util.missingProperty(
                    "segmentId",
                    "segmentId",
                    reader,
                ),
                ws,
                mask0,
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SegmentPayloadRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, SegmentId(value_.segmentId))

        writer.name("ws")
        wsAdapter.toJson(writer, value_.ws)

        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SegmentPayloadRequestParams").append(')')
    }
}
