/*
 * Converts JsHandlerError to and from JSON. On input, status may be absent, in which case it takes
 * its declared default "fail"; code and reason stay mandatory. A bit mask records whether status
 * was read: if it was, the plain constructor is called; otherwise a default-applying constructor
 * is looked up once, cached and invoked.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsHandlerErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsHandlerError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<JsHandlerError>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JsHandlerError").append(')') }

  override fun fromJson(reader: JsonReader): JsHandlerError {
    var status: String? = null
    var code: Int? = null
    var reason: String? = null
    // mask0 starts at -1, with all bits set. Bit 0 stands for status and is cleared once status is
    // read, so a value of 0xfffffffe means no field needs a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "reason", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"ok","code":2,"reason":"x"} takes this branch, while
    // {"code":2,"reason":"x"} leaves mask0 at -1 and falls through.
    if (mask0 == 0xfffffffe.toInt()) {
      return JsHandlerError(
          status = status as String,
          code = code ?: throw Util.missingProperty("code", "code", reader),
          reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
      )
    }
    // The extra int and marker parameters select the constructor in which each set mask bit makes
    // Kotlin use that parameter's default. With bit 0 set, the null status passed below becomes
    // "fail".
    val localConstructor: Constructor<JsHandlerError> = this.constructorRef ?:
        JsHandlerError::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // code and reason are checked while the arguments are built, so a missing one throws a
    // missing-property error before the reflective call runs.
    return localConstructor.newInstance(
        status,
        code ?: throw Util.missingProperty("code", "code", reader),
        reason ?: throw Util.missingProperty("reason", "reason", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsHandlerError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
