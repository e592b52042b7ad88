package valvovia

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Base of the tree encoders: holds the named elements put so far; a subclass decides how an
 * element is put and what element the content builds.
 */
internal abstract class JsonTreeEncoder(
    val json: Json,
    val nodeConsumer: (JsonElement) -> Unit,
    initialCapacity: Int,
) {
    protected val content: MutableMap<String, JsonElement> = LinkedHashMap(initialCapacity)

    abstract fun putElement(key: String, element: JsonElement)

    abstract fun buildElement(): JsonElement
}
