package valvovia

import com.yandex.div.json.expressions.Expression

/** An option of a selection: the [value] it sets and the [text] shown for it (the value when absent). */
class TextValuePair(
    @JvmField val text: Expression<String>?,
    @JvmField val value: Expression<String>,
)
