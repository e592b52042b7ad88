/*
 * Converts DivKit actions, and the objects nested in them, between JSONObject and their model
 * classes, with one serializer per type. Each serializer holds the shared ComponentRegistry and
 * always takes the parsers for nested types from it. Because of this, an action's download
 * callbacks and menu items lead back to the action serializer, and nested actions and timers
 * recurse as deep as the JSON goes. Each deserialize passes its values to the model constructor by
 * position. The matching serialize writes the same keys. Expression-valued keys go through
 * JsonExpressionParser, while plain values and nested objects go through JsonPropertyParser.
 */
package valvovia

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.URI_TO_STRING
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Reads and writes an action (DivItemValue) by DivKit's wire names: "download_callbacks",
 * "is_enabled" (default true), "log_id", "log_url", "menu_items", "payload", "referer",
 * "scope_id", "target", "typed" and "url".
 */
class DivItemValueSerializer(private val registry: ComponentRegistry) :
    Serializer<JSONObject, DivItemValue>, Deserializer<JSONObject, DivItemValue> {

    /**
     * Arguments are positional, so their order must follow DivItemValue's constructor. When
     * "is_enabled" is missing, it becomes ENABLED_DEFAULT_VALUE. "log_id" is read with
     * readExpression rather than an optional read, so it is the one key here that the JSON must
     * carry. "target" strings become a Mode through Mode.FROM_STRING and are checked by
     * TYPE_HELPER_TARGET.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): DivItemValue = DivItemValue(
        JsonPropertyParser.readOptional(context, data, "download_callbacks", registry.itemSourceParser),
        JsonExpressionParser.readOptionalExpression(
            context, data, "is_enabled", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN, DivItemValue.ENABLED_DEFAULT_VALUE,
        ),
        JsonExpressionParser.readExpression(context, data, "log_id", TYPE_HELPER_STRING),
        JsonExpressionParser.readOptionalExpression(context, data, "log_url", TYPE_HELPER_URI, ANY_TO_URI),
        JsonPropertyParser.readOptionalList(context, data, "menu_items", registry.nestedItemParser),
        JsonPropertyParser.readOptional<JSONObject>(context, data, "payload"),
        JsonExpressionParser.readOptionalExpression(context, data, "referer", TYPE_HELPER_URI, ANY_TO_URI),
        JsonPropertyParser.readOptional<String>(context, data, "scope_id"),
        JsonExpressionParser.readOptionalExpression(context, data, "target", TYPE_HELPER_TARGET, DivItemValue.Mode.FROM_STRING),
        JsonPropertyParser.readOptional(context, data, "typed", registry.nestedActionParser),
        JsonExpressionParser.readOptionalExpression(context, data, "url", TYPE_HELPER_URI, ANY_TO_URI),
    )

    /**
     * Writes the same keys that deserialize reads. Which field feeds which key is set only here:
     * for example, "log_url" comes from imageUrl and "referer" from logUrl, so renaming a field
     * means rechecking these pairings. URI expressions go back to strings through URI_TO_STRING,
     * and the mode goes back through Mode.TO_STRING.
     */
    override fun serialize(context: ParsingContext, value: DivItemValue): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "download_callbacks", value.source, registry.itemSourceParser)
        JsonExpressionParser.writeExpression(context, json, "is_enabled", value.enabled)
        JsonExpressionParser.writeExpression(context, json, "log_id", value.text)
        JsonExpressionParser.writeExpression(context, json, "log_url", value.imageUrl, URI_TO_STRING)
        JsonPropertyParser.writeList(context, json, "menu_items", value.items, registry.nestedItemParser)
        JsonPropertyParser.write(context, json, "payload", value.payload)
        JsonExpressionParser.writeExpression(context, json, "referer", value.logUrl, URI_TO_STRING)
        JsonPropertyParser.write(context, json, "scope_id", value.label)
        JsonExpressionParser.writeExpression(context, json, "target", value.mode, DivItemValue.Mode.TO_STRING)
        JsonPropertyParser.write(context, json, "typed", value.nestedAction, registry.nestedActionParser)
        JsonExpressionParser.writeExpression(context, json, "url", value.targetUrl, URI_TO_STRING)
        return json
    }

    companion object {
        /**
         * Type check for "target" expressions: a value passes only if it is a DivItemValue.Mode,
         * and SELF is the default handed to TypeHelper.from.
         */
        @JvmField
        val TYPE_HELPER_TARGET: TypeHelper<DivItemValue.Mode> = TypeHelper.from(DivItemValue.Mode.SELF) { it is DivItemValue.Mode }
    }
}

/** Reads and writes an action's download callbacks: "on_fail_actions" and "on_success_actions". */
class DivItemSourceSerializer(private val registry: ComponentRegistry) :
    Serializer<JSONObject, DivItemSource>, Deserializer<JSONObject, DivItemSource> {

    /**
     * Both lists are optional. Each entry is a full action parsed by registry.itemValueSerializer,
     * so a callback can carry download callbacks of its own in turn.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): DivItemSource = DivItemSource(
        JsonPropertyParser.readOptionalList(context, data, "on_fail_actions", registry.itemValueSerializer),
        JsonPropertyParser.readOptionalList(context, data, "on_success_actions", registry.itemValueSerializer),
    )

    /**
     * Writes both lists with the same action serializer that reads them, so a round trip keeps the
     * nesting.
     */
    override fun serialize(context: ParsingContext, value: DivItemSource): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.writeList(context, json, "on_fail_actions", value.onFailActions, registry.itemValueSerializer)
        JsonPropertyParser.writeList(context, json, "on_success_actions", value.onSuccessActions, registry.itemValueSerializer)
        return json
    }
}

/** Reads and writes a menu item of an action: "action", "actions" and "text". */
class DivNestedItemSerializer(private val registry: ComponentRegistry) :
    Serializer<JSONObject, DivNestedItem>, Deserializer<JSONObject, DivNestedItem> {

    /**
     * An item may have "action", "actions", both or neither, since both reads are optional. Only
     * "text" is read with readExpression, as a string expression the item needs.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): DivNestedItem = DivNestedItem(
        JsonPropertyParser.readOptional(context, data, "action", registry.itemValueSerializer),
        JsonPropertyParser.readOptionalList(context, data, "actions", registry.itemValueSerializer),
        JsonExpressionParser.readExpression(context, data, "text", TYPE_HELPER_STRING),
    )

    override fun serialize(context: ParsingContext, value: DivNestedItem): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "action", value.value, registry.itemValueSerializer)
        JsonPropertyParser.writeList(context, json, "actions", value.values, registry.itemValueSerializer)
        JsonExpressionParser.writeExpression(context, json, "text", value.text)
        return json
    }
}

/**
 * Reads and writes the typed part of an action by its "type": "array_insert_value" through the
 * registry's ArrayInsertValueJsonParser, "scroll_by" with ExpressionBundle2's defaults and written
 * through ExpressionBundleSerializer.
 */
class NestedActionSerializer(private val registry: ComponentRegistry) :
    Serializer<JSONObject, NestedAction>, Deserializer<JSONObject, NestedAction> {

    /**
     * The "type" string picks the subtype. "array_insert_value" hands the whole object to the
     * registry's array-insert parser, while "scroll_by" reads its five expressions here. Any other
     * type value throws typeMismatch naming the key and the value. In "scroll_by", only "id" has
     * no default; numbers go to Int through NUMBER_TO_INT, and "overflow" strings become a
     * ClampMode through ClampMode.FROM_STRING.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): NestedAction =
        when (val type = JsonPropertyParser.readString(context, data, "type")) {
            "array_insert_value" -> ArrayInsertAction(registry.arrayInsertValueParser.value.parse(context, data))
            "scroll_by" -> ScrollByAction(
                ExpressionBundle2(
                    JsonExpressionParser.readOptionalExpression(
                        context, data, "animated", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN, ExpressionBundle2.DEFAULT_ALPHA,
                    ),
                    JsonExpressionParser.readOptionalExpression(
                        context, data, "item_count", TYPE_HELPER_INT, NUMBER_TO_INT, ExpressionBundle2.DEFAULT_SCALE,
                    ),
                    JsonExpressionParser.readOptionalExpression(
                        context, data, "offset", TYPE_HELPER_INT, NUMBER_TO_INT, ExpressionBundle2.DEFAULT_ROTATION,
                    ),
                    JsonExpressionParser.readExpression(context, data, "id", TYPE_HELPER_INT, NUMBER_TO_INT),
                    JsonExpressionParser.readOptionalExpression(
                        context, data, "overflow", TYPE_HELPER_OVERFLOW, ClampMode.FROM_STRING, ExpressionBundle2.DEFAULT_EASING,
                    ),
                ),
            )
            else -> throw typeMismatch(data, "type", type)
        }

    /**
     * The when has no else branch, so it compiles only while it covers every subtype of
     * NestedAction. Adding a subtype means adding its branch here and in deserialize. Each branch
     * returns its delegate's JSON as it is, with no key added here.
     */
    override fun serialize(context: ParsingContext, value: NestedAction): JSONObject = when (value) {
        is ArrayInsertAction -> registry.arrayInsertValueParser.value.toJson(context, value.value)
        is ScrollByAction -> registry.u0.value.serialize(context, value.value)
    }

    companion object {
        /**
         * Checks that an "overflow" value is a ClampMode, with CLAMP as the helper's default.
         */
        private val TYPE_HELPER_OVERFLOW: TypeHelper<ClampMode> = TypeHelper.from(ClampMode.CLAMP) { it is ClampMode }
    }
}

/**
 * Reads and writes a timer (DivElementData): "duration" (default 0), "end_actions", "id",
 * "tick_actions", "tick_interval" and "value_variable".
 */
class DivElementDataSerializer(private val registry: ComponentRegistry) :
    Serializer<JSONObject, DivElementData>, Deserializer<JSONObject, DivElementData> {

    /**
     * When "duration" is absent, it becomes DivElementData.TEST_EXPRESSION, while an absent
     * "tick_interval" has no default. "id" is read with readString as a plain string rather than
     * an expression, and both action lists reuse the action serializer.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): DivElementData = DivElementData(
        JsonExpressionParser.readOptionalExpression(
            context, data, "duration", TYPE_HELPER_INT, NUMBER_TO_INT, DivElementData.TEST_EXPRESSION,
        ),
        JsonPropertyParser.readOptionalList(context, data, "end_actions", registry.itemValueSerializer),
        JsonPropertyParser.readString(context, data, "id"),
        JsonPropertyParser.readOptionalList(context, data, "tick_actions", registry.itemValueSerializer),
        JsonExpressionParser.readOptionalExpression(context, data, "tick_interval", TYPE_HELPER_INT, NUMBER_TO_INT),
        JsonPropertyParser.readOptional<String>(context, data, "value_variable"),
    )

    /**
     * "duration" comes from primaryExpression, the two action lists from primaryItems and
     * secondaryItems, and "id" from title. These pairings exist only in this method.
     */
    override fun serialize(context: ParsingContext, value: DivElementData): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "duration", value.primaryExpression)
        JsonPropertyParser.writeList(context, json, "end_actions", value.primaryItems, registry.itemValueSerializer)
        JsonPropertyParser.write(context, json, "id", value.title)
        JsonPropertyParser.writeList(context, json, "tick_actions", value.secondaryItems, registry.itemValueSerializer)
        JsonExpressionParser.writeExpression(context, json, "tick_interval", value.secondaryExpression)
        JsonPropertyParser.write(context, json, "value_variable", value.label)
        return json
    }
}
