// Stand-in for DivKit's built-in type helpers (com.yandex.div.internal.parser.TypeHelpersKt).
// Integers are Long and colors are Int, as the converters in ParsingConverters.kt make them.
package com.yandex.div.internal.parser

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

@JvmField
val TYPE_HELPER_BOOLEAN: TypeHelper<Boolean> = TypeHelper.from(false) { it is Boolean }

@JvmField
val TYPE_HELPER_INT: TypeHelper<Long> = TypeHelper.from(0L) { it is Long }

@JvmField
val TYPE_HELPER_DOUBLE: TypeHelper<Double> = TypeHelper.from(0.0) { it is Double }

@JvmField
val TYPE_HELPER_STRING: TypeHelper<String> = TypeHelper.from("") { it is String }

@JvmField
val TYPE_HELPER_COLOR: TypeHelper<Int> = TypeHelper.from(0) { it is Int }

@JvmField
val TYPE_HELPER_URI: TypeHelper<Uri> = TypeHelper.from(Uri.EMPTY) { it is Uri }

@JvmField
val TYPE_HELPER_DICT: TypeHelper<JSONObject> = TypeHelper.from(JSONObject()) { it is JSONObject }

@JvmField
val TYPE_HELPER_JSON_ARRAY: TypeHelper<JSONArray> = TypeHelper.from(JSONArray()) { it is JSONArray }
