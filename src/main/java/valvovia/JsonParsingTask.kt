/*
 * Runs one of several small jobs selected by mode: validating a UUID, parsing haptic, string-list,
 * product-id or gesture JSON, or writing and removing preference entries. Each call to invoke does
 * exactly one job and returns its result, or Unit for the preference jobs. Modes 3 to 8 hand their
 * value to another task through the app's call wrapper, and mode 3 re-enters this class with mode
 * 9. The other modes do their work inline, and parse errors propagate to the caller.
 */
package valvovia

import com.google.gson.Gson
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

// Runs one of several small parsing or preference tasks on [value], chosen by [mode].
class JsonParsingTask(@JvmField val value: String?, @JvmField val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // The wrapper is fetched once and reused by every mode that delegates, including each item
        // in the pattern loop.
        val runner = AppGlobals.getSafeCallWrapper

        when (mode) {
            0 -> {
                // Throws if the value is not a valid UUID.
                UUID.fromString(value)
                // Reaching this line means the value parsed as a UUID, so a malformed value never
                // returns false; the exception escapes instead.
                return true
            }
            1 -> {
                val json = JSONObject(value)
                // A missing type becomes "selection", which matches neither branch below, so it
                // yields NoHaptic the same as any unknown type.
                val type = json.optString("type", "selection")

                return when (type) {
                    "impact" -> {
                        // A missing style becomes an empty string and falls to Medium; for example
                        // "soft" gives Light and "rigid" gives Heavy.
                        val impactStyle = json.optString("style").let { style ->
                            when (style) {
                                "soft", "light" -> HapticStrength.Light
                                "rigid", "heavy" -> HapticStrength.Heavy
                                else -> HapticStrength.Medium
                            }
                        }
                        ImpactHaptic(impactStyle)
                    }
                    "pattern" -> {
                        val arr = json.optJSONArray("pattern")
                        // With no "pattern" array the result is an EventPattern with no steps, not
                        // NoHaptic.
                        val stepsList: List<VibrationStep> = if (arr == null) {
                            emptyList()
                        } else {
                            val steps = mutableListOf<VibrationStep>()
                            val size = arr.length()
                            for (i in 0 until size) {
                                // Steps that fail to parse are skipped.
                                val step = runner.runOrDefault(null, JsonArrayItemTask(arr, i, 0)) as VibrationStep?
                                if (step != null) {
                                    steps.add(step)
                                }
                            }
                            steps
                        }
                        EventPattern(stepsList)
                    }
                    else -> NoHaptic
                }
            }
            2 -> {
                // The value holds a JSON string which itself contains a JSON array of strings.
                val list: List<String> = if (!value.isNullOrBlank() && value != "null") {
                    // Only a top-level JSON string is unwrapped; for example the value
                    // "\"[\\\"a\\\",\\\"\\\"]\"" yields the text ["a",""], and the empty item is
                    // dropped, giving ["a"]. A raw array or object at the top yields an empty
                    // list.
                    val o = JSONTokener(value).nextValue()
                    val arrayStr = o as? String
                    if (arrayStr == null) {
                        emptyList()
                    } else {
                        val jsonArray = JSONArray(arrayStr)
                        val resultList = mutableListOf<String>()
                        for (i in 0 until jsonArray.length()) {
                            val item = jsonArray.optString(i)
                            if (!item.isNullOrBlank()) {
                                resultList.add(item)
                            }
                        }
                        resultList
                    }
                } else {
                    emptyList()
                }
                return list
            }
            3 -> {
                // Re-enters this class with mode 9, so the value is stored under the device UUID
                // key.
                runner.runOrDefault(Unit, JsonParsingTask(value, 9))
                return Unit
            }
            4 -> {
                // Modes 4 to 8 differ only in the preference key passed with the value.
                runner.runOrDefault(Unit, KeyValueTask("key_first_initialization_time", value, 1))
                return Unit
            }
            5 -> {
                runner.runOrDefault(Unit, KeyValueTask("key_instance_id", value, 1))
                return Unit
            }
            6 -> {
                runner.runOrDefault(Unit, KeyValueTask("LOGS_REQUEST_IDS", value, 1))
                return Unit
            }
            7 -> {
                runner.runOrDefault(Unit, KeyValueTask("key_operations_domain_from_config", value, 1))
                return Unit
            }
            8 -> {
                runner.runOrDefault(Unit, KeyValueTask("key_inapp_metadata", value, 1))
                return Unit
            }
            9 -> {
                // commit writes synchronously and returns whether the write succeeded, which
                // becomes the task's result.
                return AppPreferences.preferences.edit().putString("key_device_uuid", value).commit()
            }
            10 -> {
                val editor = AppPreferences.preferences.edit()
                // Here the value is the name of the key to remove, and apply writes
                // asynchronously.
                editor.remove(value)
                editor.apply()
                return Unit
            }
            11 -> {
                // Returns the first product id entry with a non-blank value.
                val obj = Gson().fromJson(value, OperationPayload::class.java)
                // Any null link in the chain, including a null value, gives an empty map and a
                // null result.
                val productIdsMap = obj?.viewProductRequest?.product?.ids?.ids ?: emptyMap()
                val firstEntry = productIdsMap.entries.firstOrNull()
                val firstValue = firstEntry?.value
                // Only the first entry is examined; if its value is blank the result is null even
                // when later entries have values.
                return if (firstEntry == null || firstValue.isNullOrBlank()) {
                    null
                } else {
                    Pair(firstEntry.key, firstValue)
                }
            }
            else -> {
                val jsonObject = JSONObject(value)
                // Without a "gestures" array the result is an empty set rather than an error.
                val jsonArray = jsonObject.optJSONArray("gestures")

                return if (jsonArray != null) {
                    val gestures = mutableListOf<GestureType>()
                    for (i in 0 until jsonArray.length()) {
                        val str = jsonArray.optString(i)
                        // Names are compared without underscores and ignoring case.
                        val gesture = GestureType.values().find {
                            // Underscores are removed on both sides and only the input is trimmed,
                            // so " Long_Press " would match a constant named LONG_PRESS if one
                            // existed.
                            it.name.replace("_", "").equals(str.replace("_", "").trim(), ignoreCase = true)
                        }
                        if (gesture != null) {
                            gestures.add(gesture)
                        } else {
                            // One unmatched name throws and discards the whole set.
                            error("Value for $str could not be found")
                        }
                    }
                    // Converting to a set collapses repeated gestures.
                    gestures.toSet()
                } else {
                    emptySet<GestureType>()
                }
            }
        }
    }
}
