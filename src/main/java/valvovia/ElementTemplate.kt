/*
 * Holds the unresolved template fields of an element and turns them back into JSON. Each
 * constructor parameter is a Field wrapper exposed as a public JVM field. The class is a
 * JsonTemplate whose target type is BorderState. writeToJSON takes a writer from the shared
 * built-in parser component and passes it this object with the built-in parsing context. The
 * companion builds constant expressions once at initialization and keeps none of them.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

/**
 * Takes 54 Field values and stores each unchanged. No parsing or checking happens here, so any
 * field may hold whatever the caller built.
 */
class ElementTemplate(
    @JvmField val duration: Field<*>,
    @JvmField val alpha: Field<*>,
    @JvmField val interpolator: Field<*>,
    @JvmField val scaleStart: Field<*>,
    @JvmField val scaleEnd: Field<*>,
    @JvmField val autoStart: Field<*>,
    @JvmField val autoReverse: Field<*>,
    @JvmField val horizontalAlignment: Field<*>,
    @JvmField val verticalAlignment: Field<*>,
    @JvmField val startDelay: Field<*>,
    @JvmField val wrap: Field<*>,
    @JvmField val repeatDelay: Field<*>,
    @JvmField val orientation: Field<*>,
    @JvmField val visibility: Field<*>,
    @JvmField val itemSpacing: Field<*>,
    @JvmField val margin: Field<*>,
    @JvmField val padding: Field<*>,
    @JvmField val width: Field<*>,
    @JvmField val height: Field<*>,
    @JvmField val minWidth: Field<*>,
    @JvmField val minHeight: Field<*>,
    @JvmField val maxWidth: Field<*>,
    @JvmField val maxHeight: Field<*>,
    @JvmField val cornerRadius: Field<*>,
    @JvmField val borderWidth: Field<*>,
    @JvmField val borderColor: Field<*>,
    @JvmField val backgroundColor: Field<*>,
    @JvmField val textColor: Field<*>,
    @JvmField val fontSize: Field<*>,
    @JvmField val fontWeight: Field<*>,
    @JvmField val lineHeight: Field<*>,
    @JvmField val letterSpacing: Field<*>,
    @JvmField val ellipsis: Field<*>,
    @JvmField val maxLines: Field<*>,
    @JvmField val minLines: Field<*>,
    @JvmField val hintText: Field<*>,
    @JvmField val hintColor: Field<*>,
    @JvmField val selectedColor: Field<*>,
    @JvmField val trackColor: Field<*>,
    @JvmField val thumbColor: Field<*>,
    @JvmField val thumbSize: Field<*>,
    @JvmField val tickCount: Field<*>,
    @JvmField val tickSpacing: Field<*>,
    @JvmField val tickWidth: Field<*>,
    @JvmField val stepSize: Field<*>,
    @JvmField val rangeStart: Field<*>,
    @JvmField val rangeEnd: Field<*>,
    @JvmField val valueFormat: Field<*>,
    @JvmField val actionUrl: Field<*>,
    @JvmField val actionTitle: Field<*>,
    @JvmField val accessibilityLabel: Field<*>,
    @JvmField val accessibilityHint: Field<*>,
    @JvmField val tag: Field<*>,
    @JvmField val visibilityAction: Field<*>
) : JSONSerializable, JsonTemplate<BorderState> {
    // n2 holds this template's writer.
    override fun writeToJSON(): JSONObject {
        // The writer is read from the parser component on every call, not cached. If n2's value
        // has another type, the cast throws ClassCastException.
        return (builtInParserComponent.n2.value as ElementTemplateWriter)
            .write(builtInParsingContext, this)
    }

    private companion object {
        // Default expressions are created for their side effects only; the values are not kept.
        init {
            // Reading BorderState.DEFAULT makes sure that class is initialized along with this
            // companion.
            BorderState.DEFAULT
            // The fourteen constant calls from here on each build an Expression and discard it.
            // Their arguments are passed exactly as written.
            Expression.Companion.constant(100L)
            Expression.Companion.constant(java.lang.Double.valueOf(0.6))
            Expression.Companion.constant(TransitionKind.FADE)
            Expression.Companion.constant(java.lang.Double.valueOf(1.0))
            Expression.Companion.constant(java.lang.Double.valueOf(1.0))
            Expression.Companion.constant(java.lang.Boolean.valueOf(true))
            Expression.Companion.constant(java.lang.Boolean.valueOf(true))
            Expression.Companion.constant(HorizontalAlignment.START)
            Expression.Companion.constant(VerticalAlignment.TOP)
            Expression.Companion.constant(0L)
            Expression.Companion.constant(WrapMode.NO_WRAP)
            Expression.Companion.constant(0L)
            Expression.Companion.constant(PageLayoutMode.VERTICAL)
            Expression.Companion.constant(Visibility.VISIBLE)
        }
    }
}
