/*
 * Holds an update-mode expression and lists of enter, exit and transition actions. hash() combines
 * these values and caches the result, and writeToJSON hands serialization to the built-in parser
 * component's DivDataContainerSerializer.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class DivDataContainer(
    val mode: Expression<UpdateMode>,
    val enterActions: List<EnterActionItem>,
    val exitActions: List<ActionItem>?,
    val transitions: List<ActionItem>?,
) : JSONSerializable, Hashable {

    private var _hash: Int? = null

    override fun hash(): Int {
        // After the first call the cached value is returned, so later calls do no summing.
        _hash?.let { return it }

        // Element hashes are summed, so reordering a list gives the same hash, and a null list
        // adds 0, the same as an empty one.
        val result = DivDataContainer::class.hashCode() +
                enterActions.sumOf { it.hash() } +
                mode.hashCode() +
                (exitActions?.sumOf { it.hash() } ?: 0) +
                (transitions?.sumOf { it.hash() } ?: 0)

        this._hash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        return (getBuiltInParserComponent().C5.value as DivDataContainerSerializer)
            .serialize(getBuiltInParsingContext(), this)
    }

    companion object {
        init {
            Expression.constant(UpdateMode.PARTIAL)
        }
    }
}
