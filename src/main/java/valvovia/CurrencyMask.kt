package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * The "currency" input mask: an optional locale and the variable that holds the raw text
 * (see CurrencyTemplateSerializer).
 */
class CurrencyMask(
    @JvmField val locale: Expression<String>?,
    @JvmField val rawTextVariable: String,
)
