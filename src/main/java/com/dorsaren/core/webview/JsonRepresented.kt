/*
 * Lets a value turn itself into a JSON string using a Moshi instance the caller supplies.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.Moshi

interface JsonRepresented {

    fun toJson(moshi: Moshi): String
}
