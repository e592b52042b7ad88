/*
 * Native-to-JS message that renders itself as a JavaScript call string, using Moshi to build its
 * payload.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.Moshi

internal interface NativeMessage {

    fun toScript(moshi: Moshi): String
}
