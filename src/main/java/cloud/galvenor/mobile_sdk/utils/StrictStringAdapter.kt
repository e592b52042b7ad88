/*
 * Gson adapter for nullable strings that reads only JSON string or null tokens, rejecting numbers,
 * booleans, objects and arrays with JsonSyntaxException; writing passes the value straight to
 * JsonWriter.
 */
package cloud.galvenor.mobile_sdk.utils

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException

class StrictStringAdapter : TypeAdapter<String?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): String? {
        return when (`in`.peek()) {
            JsonToken.STRING -> `in`.nextString()
            // nextNull consumes the null token so the reader moves past it.
            JsonToken.NULL -> { `in`.nextNull(); null }
            else -> throw JsonSyntaxException("Expected STRING but was ${`in`.peek()}")
        }
    }
}
