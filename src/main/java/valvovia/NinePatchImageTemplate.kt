/*
 * Model and template classes for a nine-patch background and its four insets, plus the parser that
 * reads and writes an insets template. Each side is an integer expression field that is read with
 * the parent template's field as fallback and checked against SIDE_VALIDATOR.
 */
package valvovia

import android.net.Uri
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/** Insets in dp on each side ("bottom", "left", "right", "top"; 0 when absent, never negative). */
class AbsoluteInsets(
    @JvmField val bottom: Expression<Long>,
    @JvmField val left: Expression<Long>,
    @JvmField val right: Expression<Long>,
    @JvmField val top: Expression<Long>,
)

/** A "nine_patch_image" background: the image at "image_url", stretched outside its "insets". */
class NinePatchImage(@JvmField val imageUrl: Expression<Uri>, @JvmField val insets: AbsoluteInsets)

/** Template of an AbsoluteInsets. */
class AbsoluteInsetsTemplate(
    @JvmField val bottom: Field<Expression<Long>>,
    @JvmField val left: Field<Expression<Long>>,
    @JvmField val right: Field<Expression<Long>>,
    @JvmField val top: Field<Expression<Long>>,
) : JsonTemplate<AbsoluteInsets>

/** Template of a NinePatchImage, read and written by NinePatchImageSerializer. */
class NinePatchImageTemplate(
    @JvmField val imageUrl: Field<Expression<Uri>>,
    @JvmField val insets: Field<AbsoluteInsetsTemplate>,
) : JsonTemplate<NinePatchImage>

/** Reads and writes an AbsoluteInsetsTemplate; a side the JSON leaves out keeps the parent's. */
class AbsoluteInsetsTemplateParser :
    Serializer<JSONObject, AbsoluteInsetsTemplate>, TemplateDeserializer<JSONObject, AbsoluteInsetsTemplate> {

    override fun deserialize(context: ParsingContext, parent: AbsoluteInsetsTemplate?, data: JSONObject): AbsoluteInsetsTemplate {
        // The override flag and the restricted context are read once and shared by all four sides.
        val override = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        // One local reader, so only the key and the parent field differ between sides; every side
        // gets the same int conversion and validator.
        fun side(key: String, parentField: Field<Expression<Long>>?) = JsonFieldParser.readOptionalFieldWithExpression(
            restricted, data, key, TYPE_HELPER_INT, override, parentField, NUMBER_TO_INT, SIDE_VALIDATOR,
        )
        // With no parent, every parentField is null, so a side has nothing to fall back on.
        return AbsoluteInsetsTemplate(
            side("bottom", parent?.bottom),
            side("left", parent?.left),
            side("right", parent?.right),
            side("top", parent?.top),
        )
    }

    /**
     * The reverse of deserialize: the same four keys, each written as an expression field, and no
     * other keys.
     */
    override fun serialize(context: ParsingContext, value: AbsoluteInsetsTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "bottom", value.bottom)
        JsonFieldParser.writeExpressionField(context, json, "left", value.left)
        JsonFieldParser.writeExpressionField(context, json, "right", value.right)
        JsonFieldParser.writeExpressionField(context, json, "top", value.top)
        return json
    }

    companion object {
        /**
         * Accepts zero and up, so 0 and 12 pass while -1 is rejected.
         */
        @JvmField
        val SIDE_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0 }
    }
}
