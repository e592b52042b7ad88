/*
 * Converts a CwVodApi to and from a six-element structure, following kotlinx.serialization's
 * generated-serializer contract. The descriptor fixes each element's name and index, from 0 to 5.
 * childSerializers and both codec methods use those same indices. deserialize reads elements in
 * whatever order the decoder reports them, notes each one in a bit mask, and falls back to a
 * default for any that are absent. serialize writes only the elements that differ from their
 * defaults, unless the encoder asks for defaults too. Each direction opens the structure with
 * beginStructure and must close it with endStructure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwVodApi

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CwVodApiSerializer : GeneratedSerializer<CwVodApi> {

    /**
     * The count 6 must equal the number of addElement calls. Every element is optional, so a
     * missing key is not an error and takes the default chosen in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lineitems.cw.CwVodApi", this, 6).apply {
        addElement("type", isOptional = true)
        addElement("assets", isOptional = true)
        addElement("thumbnailUrl", isOptional = true)
        addElement("parent", isOptional = true)
        addElement("season", isOptional = true)
        addElement("episode", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the descriptor indices; each element uses its model's serializer.
        return arrayOf(
            CwItemTypeApi.serializer(),
            VideoAssetsApiSerializer,
            StringSerializer,
            CwItemApi.ParentApi.serializer(),
            CwItemApi.SeasonApi.serializer(),
            CwItemApi.EpisodeApi.serializer()
        )
    }

    /**
     * For example, input holding only "thumbnailUrl" and "season" leaves bitMask0 = 4 or 16 = 20.
     * Then type becomes CwItemTypeApi.Vod, assets, parent and episode become their EMPTY values,
     * and only thumbnailUrl and season come from the input.
     */
    override fun deserialize(decoder: Decoder): CwVodApi {
        // Bit 1 shl i is set once element i has been decoded, so six bits cover all elements.
        var bitMask0 = 0
        var local_type: CwItemTypeApi? = null
        var local_assets: VideoAssetsApi? = null
        var local_thumbnailUrl: String? = null
        var local_parent: CwItemApi.ParentApi? = null
        var local_season: CwItemApi.SeasonApi? = null
        var local_episode: CwItemApi.EpisodeApi? = null
        
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        
        var keepLooping = true
        while (keepLooping) {
            // The value -1 means no elements remain and ends the loop. Any index outside 0 to 5
            // throws UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(desc)
            when (index) {
                -1 -> keepLooping = false
                0 -> {
                    // The value read so far is passed as the previous value. A repeated key
                    // decodes again and overwrites it, while the bit stays set.
                    local_type = compositeDecoder.decodeSerializableElement(desc, 0, CwItemTypeApi.serializer(), local_type)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local_assets = compositeDecoder.decodeSerializableElement(desc, 1, VideoAssetsApiSerializer, local_assets)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // The thumbnail is read as a plain string with no previous value, so a
                    // repeated key simply replaces it.
                    local_thumbnailUrl = compositeDecoder.decodeStringElement(desc, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local_parent = compositeDecoder.decodeSerializableElement(desc, 3, CwItemApi.ParentApi.serializer(), local_parent)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    local_season = compositeDecoder.decodeSerializableElement(desc, 4, CwItemApi.SeasonApi.serializer(), local_season)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    local_episode = compositeDecoder.decodeSerializableElement(desc, 5, CwItemApi.EpisodeApi.serializer(), local_episode)
                    bitMask0 = bitMask0 or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        // This is reached only after the decoder reports -1. An exception thrown inside the loop
        // leaves the method before this line runs.
        compositeDecoder.endStructure(desc)
        
        // The mask tells which fields were read; fields whose bit is clear take their declared
        // defaults.
        return CwVodApi(
            type = if (bitMask0 and 1 == 0) CwItemTypeApi.Vod else local_type!!,
            assets = if (bitMask0 and 2 == 0) VideoAssetsApi.EMPTY else local_assets!!,
            thumbnailUrl = if (bitMask0 and 4 == 0) "" else local_thumbnailUrl!!,
            parent = if (bitMask0 and 8 == 0) CwItemApi.ParentApi.EMPTY else local_parent!!,
            season = if (bitMask0 and 16 == 0) CwItemApi.SeasonApi.EMPTY else local_season!!,
            episode = if (bitMask0 and 32 == 0) CwItemApi.EpisodeApi.EMPTY else local_episode!!,
        )
    }

    /**
     * The checks below compare each property with the same default that deserialize uses. An
     * element skipped here therefore decodes back to an equal value.
     */
    override fun serialize(encoder: Encoder, obj: CwVodApi) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        
        // All six properties are read into locals first. Each one is then tested and written in
        // index order from 0 to 5.
        val local_episode = obj.episode
        val local_season = obj.season
        val local_parent = obj.parent
        val local_thumbnailUrl = obj.thumbnailUrl
        val local_assets = obj.assets
        val local_type = obj.type
        
        
        // Elements still holding their default value are skipped unless defaults are encoded
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || local_type != CwItemTypeApi.Vod) {
            compositeEncoder.encodeSerializableElement(desc, 0, CwItemTypeApi.serializer(), local_type)
        }
        // The comparison uses equals, so an assets value equal to VideoAssetsApi.EMPTY counts as
        // default and is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || local_assets != VideoAssetsApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(desc, 1, VideoAssetsApiSerializer, local_assets)
        }
        // An empty thumbnailUrl is omitted, and decoding it later yields "" again.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || local_thumbnailUrl != "") {
            compositeEncoder.encodeStringElement(desc, 2, local_thumbnailUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || local_parent != CwItemApi.ParentApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(desc, 3, CwItemApi.ParentApi.serializer(), local_parent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || local_season != CwItemApi.SeasonApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(desc, 4, CwItemApi.SeasonApi.serializer(), local_season)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 5) || local_episode != CwItemApi.EpisodeApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(desc, 5, CwItemApi.EpisodeApi.serializer(), local_episode)
        }
        
        // Closes the structure opened above and must follow every element write.
        compositeEncoder.endStructure(desc)
    }
}
