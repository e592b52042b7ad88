/*
 * Turns a socio-demographic JSON response into a SocioDemographic record by reading a recheck
 * flag, an expiry date and a segment array. Each of the three reads falls back on its own when it
 * fails. The outer catch replaces the whole record when building segments throws. Each paramsMap
 * entry collects, by its key, values from the array's objects.
 */
package ru.welsavia.channelone.tv1player.api.mappers

import com.google.gson.JsonObject

import java.util.Date

import ru.welsavia.channelone.tv1player.api.model.SocioDemographic
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils

object SocdemDataMapper {
    /**
     * Never throws. Any failure gives a record with expiry set to now, null segments and enabled
     * (recheck) true.
     */
    fun toSocioDemographic(jsonObject: JsonObject?, paramsMap: Map<String, String>) = try {
        val recheckOnChannelChange = try {
            // A null object or a missing key gives true, and a non-boolean value throws and is
            // caught, which also gives true.
            jsonObject?.get("recheck_on_channel_change")?.asBoolean ?: true
        } catch (e: Exception) {
            Loggi.e("SOCDEM_DATA_MAPPER", e.message)
            true
        }

        val expiryDate = try {
            // The date string is kept as received, without parsing. Only when it is absent is it
            // replaced by the current time.
            jsonObject?.get("expiry_date")?.asString
                ?: TimeUtils.formatIsoDateTime(Date())
        } catch (e: Exception) {
            Loggi.e("SOCDEM_DATA_MAPPER", e.message)
            TimeUtils.formatIsoDateTime(Date())
        }

        val userData = try {
            // A value that is not an array makes the cast throw, which is caught here, so segments
            // become an empty list.
            jsonObject?.getAsJsonArray("socio_demographics")
        } catch (e: Exception) {
            Loggi.e("SOCDEM_DATA_MAPPER", e.message)
            null
        }

        // If the array is missing, segments is an empty list, not null.
        val feed = ArrayList<String>()
        if (userData != null) {
            for (param in paramsMap) {
                // asJsonObject throws on a non-object element, and the outer catch then gives null
                // segments.
                val sameParam = userData.asList().filter {
                    val jsonKey = it.asJsonObject.get(param.key)
                    jsonKey != null
                }
                // Values keep their JSON form, so strings keep their quotes. Example: with key
                // age, value A and array [{"age":25},{"sex":"m"},{"age":30}], this yields
                // "A;25:30".
                val joinedParam = sameParam.joinToString(
                    separator = ":",
                    transform = {
                        it.asJsonObject.get(param.key)
                            .toString()
                    }
                )
                // A param with no match still adds its value followed by an empty ";" part.
                feed.add(StringBuilder(param.value).append(";").append(joinedParam).toString())
            }
        }
        SocioDemographic(
            expiryDate = expiryDate,
            segments = feed,
            enabled = recheckOnChannelChange
        )
    } catch (e: Exception) {
        Loggi.e("SOCDEM_DATA_MAPPER", e.message)
        SocioDemographic(expiryDate = TimeUtils.formatIsoDateTime(Date()), segments = null, enabled = true)
    }
}
