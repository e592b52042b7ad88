/*
 * Converts between JSON objects and SegmentStatResultDto using Moshi, reading fourteen named
 * fields and writing them back in a fixed order. fromJson matches each name against options and
 * decodes the value with one of five shared type adapters. It also tracks in mask0 whether
 * targetId, the only field here with a default, was present. When targetId was read it calls the
 * constructor directly; otherwise it calls a synthetic defaults constructor found by reflection
 * and kept in cachedConstructor for later calls. toJson needs a non-null value and walks the same
 * field list through the same adapters.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SegmentStatResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentStatResultDto>() {
    /**
     * The positions in this list are the indices selectName returns, so each branch number in
     * fromJson must match its name's place here. Reordering or inserting a name without
     * renumbering the branches sends values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "skippedPdnSize",
            "flags",
            "active",
            "haves",
            "swarmSize",
            "swarmSizeTotal",
            "segmentId",
            "sourceId",
            "targetId",
            "waitTimeout",
            "downloadTimeout",
            "size",
            "connected",
            "mode",
        )

    /**
     * Requested with the boxed Long type so that a JSON null for skippedPdnSize decodes to null
     * instead of failing. Every other branch in fromJson rejects null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(), "skippedPdnSize"
        )

    /**
     * Shared by flags, waitTimeout, downloadTimeout and size, even though it was requested under
     * the name flags.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(), "flags"
        )

    /**
     * Shared by active and connected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(), "active"
        )

    /**
     * Shared by haves, swarmSize, swarmSizeTotal and mode.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(), "haves"
        )

    /**
     * Shared by segmentId, sourceId and targetId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "segmentId"
        )

    @Volatile
    private var cachedConstructor: Constructor<SegmentStatResultDto>? = null

    /**
     * Every local starts null, so a null after the loop means the name never appeared, and a
     * repeated name simply overwrites the earlier value. A JSON null for a non-nullable field
     * throws at once, while an absent field throws only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): SegmentStatResultDto {
        var skippedPdnSize: Long? = null
        var flags: Long? = null
        var active: Boolean? = null
        var haves: Int? = null
        var swarmSize: Int? = null
        var swarmSizeTotal: Int? = null
        var segmentId: String? = null
        var sourceId: String? = null
        var targetId: String? = null
        var waitTimeout: Long? = null
        var downloadTimeout: Long? = null
        var size: Long? = null
        var connected: Boolean? = null
        var mode: Int? = null
        // Bit 8 (0x100) stands for the targetId parameter. All bits start set, meaning "use the
        // default", and reading targetId clears that bit, leaving 0xfffffeff, which is -257 as an
        // Int.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any name not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so an explicit null and an absent key both
                    // leave skippedPdnSize null.
                    skippedPdnSize = nullableLongAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the next loop pass starts at the following name.
                    reader.skipValue()
                }

                1 -> {
                    // Note: Throws if a non-nullable value is null
                    flags = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flags", "flags", reader)
                }

                2 -> {
                    // Note: Throws if a non-nullable value is null
                    active = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("active", "active", reader)
                }

                3 -> {
                    // Note: Throws if a non-nullable value is null
                    haves = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("haves", "haves", reader)
                }

                4 -> {
                    // Note: Throws if a non-nullable value is null
                    swarmSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("swarmSize", "swarmSize", reader)
                }

                5 -> {
                    // Note: Throws if a non-nullable value is null
                    swarmSizeTotal = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("swarmSizeTotal", "swarmSizeTotal", reader)
                }

                6 -> {
                    // Note: Throws if a non-nullable value is null
                    segmentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("segmentId", "segmentId", reader)
                }

                7 -> {
                    // Note: Throws if a non-nullable value is null
                    sourceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sourceId", "sourceId", reader)
                }

                8 -> {
                    // Note: Throws if a non-nullable value is null
                    targetId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetId", "targetId", reader)

                    // targetId has a default value; mark it as explicitly set
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    // Note: Throws if a non-nullable value is null
                    waitTimeout = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("waitTimeout", "waitTimeout", reader)
                }

                10 -> {
                    // Note: Throws if a non-nullable value is null
                    downloadTimeout = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("downloadTimeout", "downloadTimeout", reader)
                }

                11 -> {
                    // Note: Throws if a non-nullable value is null
                    size = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("size", "size", reader)
                }

                12 -> {
                    // Note: Throws if a non-nullable value is null
                    connected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("connected", "connected", reader)
                }

                13 -> {
                    // Note: Throws if a non-nullable value is null
                    mode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mode", "mode", reader)
                }
            }
        }
        reader.endObject()
        // This is true only when targetId was read, because that is the only branch that changes
        // mask0. For example, -1 masked with 0xfffffeff gives 0xfffffeff and the direct path is
        // taken, while an object without targetId leaves -1 and falls through to the reflective
        // path.
        if (mask0 == 0xfffffeff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SegmentStatResultDto(
                skippedPdnSize = skippedPdnSize,
                flags = flags ?: throw Util.missingProperty("flags", "flags", reader),
                active = active ?: throw Util.missingProperty("active", "active", reader),
                haves = haves ?: throw Util.missingProperty("haves", "haves", reader),
                swarmSize = swarmSize
                    ?: throw Util.missingProperty("swarmSize", "swarmSize", reader),
                swarmSizeTotal = swarmSizeTotal
                    ?: throw Util.missingProperty("swarmSizeTotal", "swarmSizeTotal", reader),
                segmentId = segmentId
                    ?: throw Util.missingProperty("segmentId", "segmentId", reader),
                sourceId = sourceId
                    ?: throw Util.missingProperty("sourceId", "sourceId", reader),
                targetId = targetId as kotlin.String,
                waitTimeout = waitTimeout
                    ?: throw Util.missingProperty("waitTimeout", "waitTimeout", reader),
                downloadTimeout = downloadTimeout
                    ?: throw Util.missingProperty("downloadTimeout", "downloadTimeout", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                connected = connected
                    ?: throw Util.missingProperty("connected", "connected", reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SegmentStatResultDto> = this.cachedConstructor
                ?: SegmentStatResultDto::class.java.getDeclaredConstructor(
                    java.lang.Long::class.javaObjectType,
                    java.lang.Long::class.javaPrimitiveType,
                    java.lang.Boolean::class.javaPrimitiveType,
                    java.lang.Integer::class.javaPrimitiveType,
                    java.lang.Integer::class.javaPrimitiveType,
                    java.lang.Integer::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Long::class.javaPrimitiveType,
                    java.lang.Long::class.javaPrimitiveType,
                    java.lang.Long::class.javaPrimitiveType,
                    java.lang.Boolean::class.javaPrimitiveType,
                    java.lang.Integer::class.javaPrimitiveType,
                    Integer::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // The arguments follow the declared parameter order, then come mask0 with bit 8 still
            // set, so the constructor substitutes the default for the null targetId, and null for
            // the marker parameter. The required fields are still checked before the call, so a
            // missing flags throws here just as it does on the direct path.
            return localConstructor.newInstance(
                skippedPdnSize,
                flags ?: throw Util.missingProperty("flags", "flags", reader),
                active ?: throw Util.missingProperty("active", "active", reader),
                haves ?: throw Util.missingProperty("haves", "haves", reader),
                swarmSize ?: throw Util.missingProperty("swarmSize", "swarmSize", reader),
                swarmSizeTotal
                    ?: throw Util.missingProperty("swarmSizeTotal", "swarmSizeTotal", reader),
                segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
                sourceId ?: throw Util.missingProperty("sourceId", "sourceId", reader),
                targetId,
                waitTimeout ?: throw Util.missingProperty("waitTimeout", "waitTimeout", reader),
                downloadTimeout
                    ?: throw Util.missingProperty("downloadTimeout", "downloadTimeout", reader),
                size ?: throw Util.missingProperty("size", "size", reader),
                connected ?: throw Util.missingProperty("connected", "connected", reader),
                mode ?: throw Util.missingProperty("mode", "mode", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes all fourteen fields in the same order as options. A null value throws NullPointerException
     * and nothing is written.
     */
    override fun toJson(writer: JsonWriter, value: SegmentStatResultDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("skippedPdnSize")
        // skippedPdnSize goes through the boxed adapter, so a null is handed to the writer as a
        // null value, and whether the key appears depends on the writer's serializeNulls setting.
        // Every other field uses an adapter for a non-null type.
        nullableLongAdapter.toJson(writer, value.skippedPdnSize)
        writer.name("flags")
        longAdapter.toJson(writer, value.flags)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("haves")
        intAdapter.toJson(writer, value.haves)
        writer.name("swarmSize")
        intAdapter.toJson(writer, value.swarmSize)
        writer.name("swarmSizeTotal")
        intAdapter.toJson(writer, value.swarmSizeTotal)
        writer.name("segmentId")
        stringAdapter.toJson(writer, value.segmentId)
        writer.name("sourceId")
        stringAdapter.toJson(writer, value.sourceId)
        writer.name("targetId")
        stringAdapter.toJson(writer, value.targetId)
        writer.name("waitTimeout")
        longAdapter.toJson(writer, value.waitTimeout)
        writer.name("downloadTimeout")
        longAdapter.toJson(writer, value.downloadTimeout)
        writer.name("size")
        longAdapter.toJson(writer, value.size)
        writer.name("connected")
        booleanAdapter.toJson(writer, value.connected)
        writer.name("mode")
        intAdapter.toJson(writer, value.mode)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of the returned text, so the builder never grows.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(SegmentStatResultDto)") }
}
