package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * How a DivKit tooltip takes the screen ("mode"): "non_modal" (touches outside it reach the
 * content below) or "modal" (the default, ExpressionDefaults4). Neither kind carries fields.
 */
sealed class TooltipMode : JSONSerializable, Hashable {
    class NonModal(@JvmField val value: TooltipModeNonModal) : TooltipMode()

    class Modal(@JvmField val value: TooltipModeModal) : TooltipMode()

    override fun hash(): Int = when (this) {
        is NonModal -> NonModal::class.hashCode() + value.hash()
        is Modal -> Modal::class.hashCode() + value.hash()
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.tooltipModeJsonEntityParser.value.serialize(builtInParsingContext, this)
}

/** A "non_modal" tooltip mode. */
class TooltipModeNonModal : JSONSerializable, Hashable {
    override fun hash(): Int = TooltipModeNonModal::class.hashCode()

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.solidEntityParser.value.serialize(builtInParsingContext, this)
}

/** A "modal" tooltip mode. */
class TooltipModeModal : JSONSerializable, Hashable {
    override fun hash(): Int = TooltipModeModal::class.hashCode()

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.gradientEntityParser.value.serialize(builtInParsingContext, this)
}
