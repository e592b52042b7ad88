/*
 * Holds the two action lists of download callbacks and compares, hashes and writes them for
 * DivKit. Comparison resolves each side's actions against that side's own resolver, the hash is
 * computed once and cached, and JSON output goes to the built-in parser component's
 * itemSourceParser.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

/**
 * An action's download callbacks ("download_callbacks" of DivItemValue): the actions run when a
 * download fails ("on_fail_actions") and when it succeeds ("on_success_actions").
 */
class DivItemSource(
    @JvmField val onFailActions: List<DivItemValue>?,
    @JvmField val onSuccessActions: List<DivItemValue>?,
) : JSONSerializable, Hashable {

    /**
     * Null until hash() first runs; every later call returns this value without walking the lists
     * again.
     */
    private var cachedHash: Int? = null

    /** Lists match item by item, in order; two absent lists match, one absent list does not. */
    fun equals(other: DivItemSource?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        return sameActions(onFailActions, other.onFailActions, resolver, otherResolver) &&
            sameActions(onSuccessActions, other.onSuccessActions, resolver, otherResolver)
    }

    private fun sameActions(
        actions: List<DivItemValue>?,
        otherActions: List<DivItemValue>?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver,
    ): Boolean {
        if (actions == null || otherActions == null) return actions == null && otherActions == null
        if (actions.size != otherActions.size) return false
        // Pairs are compared by index through DivItemValue.equals, each side with its own
        // resolver; all stops at the first mismatch.
        return actions.indices.all { actions[it].equals(otherActions[it], resolver, otherResolver) }
    }

    override fun hash(): Int {
        cachedHash?.let { return it }
        // Each list adds the sum of its items' hashes, or 0 when absent, so an absent and an empty
        // list hash alike and reordering items keeps the hash, though equals tells them apart.
        val hash = DivItemSource::class.hashCode() +
            (onFailActions?.sumOf { it.hash() } ?: 0) +
            (onSuccessActions?.sumOf { it.hash() } ?: 0)
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject =
        getBuiltInParserComponent().itemSourceParser.value.serialize(getBuiltInParsingContext(), this)
}
