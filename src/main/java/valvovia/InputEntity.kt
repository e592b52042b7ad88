package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * The input an InputTemplate describes once resolved: its key, placeholder and regex, each an
 * optional string expression.
 */
class InputEntity(
    @JvmField val key: Expression<String>?,
    @JvmField val placeholder: Expression<String>?,
    @JvmField val regex: Expression<String>?,
)
