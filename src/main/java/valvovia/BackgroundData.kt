package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * A "wrap_content" size (the BackgroundValueRule of ValueRule): the optional "constrained" flag
 * (expression: the content may not outgrow the parent) and the optional bounds "max_size" (first)
 * and "min_size" (second). CachedHashableJson is the "match_parent" size.
 */
class BackgroundData(
    @JvmField val expression: Expression<Boolean>?,
    @JvmField val first: LengthValue?,
    @JvmField val second: LengthValue?,
) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash
        ?: (BackgroundData::class.hashCode() + (expression?.hashCode() ?: 0) + (first?.hash() ?: 0) +
            (second?.hash() ?: 0)).also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.Y6.value.wrapContentToJson(builtInParsingContext, this)
}
