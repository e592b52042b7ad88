/*
 * Holds deserialized stream links for three protocols, each splitting quality-keyed strings into
 * Widevine and unprotected maps, with fields missing from the payload defaulting to empty.
 */
package ru.obverix.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.VideoQualityApi

@Serializable
data class StreamsApi(
  val dash: ProtocolApi = ProtocolApi.EMPTY,
  val mss: ProtocolApi = ProtocolApi.EMPTY,
  val hls: ProtocolApi = ProtocolApi.EMPTY
) {

  /**
   * Data-class equality compares contents, so this is true only when all six maps are empty.
   */
  val isEmpty: Boolean
    get() = this == EMPTY

  companion object {
    val EMPTY = StreamsApi()
  }

  @Serializable
  data class ProtocolApi(
    val widevine: Map<VideoQualityApi, String> = emptyMap(), // DRM
    val none: Map<VideoQualityApi, String> = emptyMap() // без защиты
  ) {
    companion object {
      val EMPTY = ProtocolApi()
    }
  }
}
