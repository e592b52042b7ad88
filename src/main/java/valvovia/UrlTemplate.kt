package valvovia

import android.net.Uri
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression

/** The template of a "url" variable: its [name] and its URI [value]. */
class UrlTemplate(
    @JvmField val name: Field<String>,
    @JvmField val value: Field<Expression<Uri>>,
) : JsonTemplate<Any>
