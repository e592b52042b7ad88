package valvovia

import io.sentry.JsonTreeReader
import kotlinx.serialization.json.JsonElement

/**
 * Reads the element at the lexer's next token; objects are read inside the deep-recursive scope.
 */
internal fun JsonTreeReader.elementReader(): suspend DeepRecursiveScope<Unit, JsonElement>.(Unit) -> JsonElement = {
    when (lexer.peekNextToken().toInt()) {
        // The flag passed to readValue tells the two value tokens apart; any other unlisted token
        // fails through the lexer.
        1 -> readValue(true)
        0 -> readValue(false)
        6 -> readObject()
        8 -> readArray()
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }
}
