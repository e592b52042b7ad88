/*
 * Serializable pair of string maps, both empty by default. defaultInstance holds one such empty
 * value.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class ProtocolApi (
    val widevine: Map<String, String> = emptyMap(),
    val none: Map<String, String> = emptyMap(),
){
    companion object{
        val defaultInstance = ProtocolApi()
    }
}
