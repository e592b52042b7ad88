/*
 * Describes a failure as a status, code and reason that serializes itself to JSON through Moshi.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented

@JsonClass(generateAdapter = true)
data class JsHandlerError(
  val status: String = "fail",
  val code: Int,
  val reason: String
) : JsonRepresented {
  /**
   * Output always includes status, which is "fail" unless it was set.
   */
  override fun toJson(moshi: Moshi): String {
    return moshi.adapter(JsHandlerError::class.java).toJson(this)
  }
}
