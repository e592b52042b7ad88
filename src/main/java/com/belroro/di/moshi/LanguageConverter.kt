/*
 * Wraps a JSON language string in PlayerLanguage, turning JSON null into "off", and writes the
 * language field back as a plain string.
 */
package com.belroro.di.moshi

import com.belroro.repositories.settings.player.entities.PlayerLanguage
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LanguageConverter {
    @FromJson
    fun fromJson(value: String?) = PlayerLanguage(value ?: "off")

    @ToJson
    fun toJson(value: PlayerLanguage) = value.language
}
