package ru.welsavia.channelone.tv1player.api.mappers

import ru.welsavia.channelone.tv1player.api.entries.SocdemEntry
import ru.welsavia.channelone.tv1player.api.model.Socdem
import ru.welsavia.channelone.tv1player.util.Loggi

object SocdemConfigMapper {
    /**
     * A null entry still gives a Socdem, with null apiUrl and token and empty params.
     */
    fun toSocdem(entry: SocdemEntry?): Socdem {
        return Socdem(
            apiUrl = entry?.apiUrl,
            token = entry?.token,
            socdemParamsMap = entry?.map.parseSocdemArray()
        )
    }

    // Each item is expected as "key:value"; items with another number of parts are skipped
    private fun List<String?>?.parseSocdemArray(): Map<String, String> {
        return if (this != null && this.isNotEmpty()) {
            val params = HashMap<String, String>()
            this.forEach { item ->
                item?.split(":")?.let {
                    // A value that contains ':' splits into more than two parts and is dropped,
                    // e.g. "a:b:c".
                    if (it.size != 2) {
                        val sizeOfParts = it.size
                        Loggi.e("SOCDEM", "Parsing error for $sizeOfParts")
                    } else {
                        // For a repeated key, the last value wins.
                        params[it[0]] = it[1]
                    }
                }
            }
            params
        } else {
            emptyMap()
        }
    }
}
