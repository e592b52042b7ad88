package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

/**
 * Five template fields, each a Field kept as given with no check at construction.
 */
class SlideTransitionTemplate(
    @JvmField val a: Field<*>,
    @JvmField val b: Field<*>,
    @JvmField val c: Field<*>,
    @JvmField val d: Field<*>,
    @JvmField val e: Field<*>
) : JSONSerializable, JsonTemplate<SlideTransition> {

    public override fun writeToJSON(): JSONObject {
        // Serialization goes through the parser component's c7 entry, the slide transition
        // template serializer.
        return builtInParserComponent.c7.value.serialize(builtInParsingContext, this)
    }

    companion object {
        // The default expressions are only created while the class is initialized.
        init {
            Expression.constant(200L)
            Expression.constant(SlideEdge.BOTTOM)
            Expression.constant(InterpolatorKind.EASE_IN_OUT)
            Expression.constant(0L)
        }
    }
}
