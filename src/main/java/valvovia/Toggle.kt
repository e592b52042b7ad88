package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * A toggle as ToggleTemplateResolver makes it: its "id" and whether several may be on at once
 * ("multiple", absent when the data leaves it out).
 */
class Toggle(
    @JvmField val id: Expression<String>,
    @JvmField val multiple: Expression<Boolean>?,
)
