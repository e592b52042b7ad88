/*
 * Handles a cast device change by reading the JSON of the owner's CastController; the try block
 * then always ends in an exception, which is logged at error level when a logger is registered.
 */
package valvovia

import com.google.android.gms.cast.CastDevice
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.noCompiledSerializer

class CastDeviceListener2(val owner: CastMessagingHelper) : CastDeviceListener {
  @OptIn(InternalSerializationApi::class)
  override fun onDeviceChanged(identifier: CastDevice, name: String, status: String) {
    val player = owner.listener
    (player.target as CastController).json

    try {
      noCompiledSerializer(Json.serializersModule, CastMessage::class)
      throw NullPointerException()
    } catch (e: Exception) {
      val tag = CastMessageLogging.tag
      if (LoggerRegistry.logger != null) {
        LogDispatcher.log(LogLevel.ERROR, tag, e, null)
        return
      }
      // Reached only when LoggerRegistry.logger is null, because the logging branch returns.
      ErrorReporter2.fail("logger must be initialized first")
    }
  }
}
