/*
 * Gives the literal "{}" as its JSON form, ignoring the Moshi instance, and as its string.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.Moshi

internal object EmptyJson : JsonRepresented {
    private const val EMPTY_OBJECT = "{}"

    override fun toJson(moshi: Moshi): String {
        return EMPTY_OBJECT
    }

    override fun toString(): String = EMPTY_OBJECT
}
