/*
 * Decodes and encodes PlaybackDrmApi as a structure with a single element at index 0. Decoding
 * loops over element indices until DECODE_DONE, reads index 0 with the DRM data serializer and
 * throws UnknownFieldException for any other index. A missing element leaves the value null, which
 * becomes DrmDataApi.EMPTY. Encoding writes the element only when it differs from EMPTY or the
 * format asks for defaults, so an EMPTY value round-trips through absence.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.obverix.core.network.api.models.common.playback.PlaybackDrmApi
import ru.obverix.core.network.api.models.common.playback.PlaybackDrmApi.DrmDataApi

/**
 * Serializer for PlaybackDrmApi with one optional element, "widevine". The serial name is part of the
 * descriptor, so renaming it changes what the descriptor identifies.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object PlaybackDrmApiSerializer : GeneratedSerializer<PlaybackDrmApi> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.playback.PlaybackDrmApi", this, 1).apply {
      addElement("widevine", true)
    }

  /**
   * Position in this array matches the element index, so the DRM data serializer here is the one
   * used for index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      DrmDataApiSerializer
  )

  override fun deserialize(decoder: Decoder): PlaybackDrmApi {
    var widevine: DrmDataApi? = null
    // Bit 0 records that widevine was present; an absent field keeps DrmDataApi.EMPTY.
    var _bitField: Int = 0
    decoder.decodeStructure(descriptor) {
      while (true) {
        val _index = decodeElementIndex(descriptor)
        when (_index)  {
          0 -> {
            // The current value is passed in as the previous value, and each repeat of index 0
            // assigns a new result to widevine.
            widevine = decodeSerializableElement(descriptor,_index, DrmDataApiSerializer, widevine)
            _bitField = _bitField or 0b1
          }
          CompositeDecoder.DECODE_DONE -> break
          else -> throw UnknownFieldException(_index)
        }
      }
    }
    // Example: input with no widevine key never reaches index 0, so widevine stays null and the
    // model gets DrmDataApi.EMPTY.
    return PlaybackDrmApi(widevine ?: DrmDataApi.EMPTY)
  }

  override fun serialize(encoder: Encoder, `value`: PlaybackDrmApi) {
    val _desc = descriptor
    val widevine_field_: DrmDataApi = value.widevine
    encoder.encodeStructure(_desc) {
      // Widevine is omitted when it equals DrmDataApi.EMPTY, unless the format asks for
      // defaults to be encoded.
      if (shouldEncodeElementDefault(descriptor, 0) || widevine_field_ != DrmDataApi.EMPTY) {
        encodeSerializableElement(descriptor, 0, DrmDataApiSerializer, widevine_field_)
      }
    }
  }
}
