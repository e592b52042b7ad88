/*
 * Bundles text-styling settings, most of them DivKit Expressions, into one immutable value that
 * can be hashed and written to JSON. The constructor parameters are copied one-to-one into
 * read-only properties in init. hash() folds every property into a single number and caches it in
 * hashCache. writeToJSON() hands the whole object to DivKit's built-in serializer. The companion
 * object supplies shared constant Expressions and insets that callers can pass in as defaults.
 */
package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import com.yandex.div2.DivFontWeight
import com.yandex.div2.DivSizeUnit
import org.json.JSONObject

/**
 * Nullable parameters mark settings that may be absent, and hash() counts each absent one as 0.
 * Border and padding take part in hashing through their own hash() rather than hashCode().
 */
class DivStyleSet(
    fontFamily: Expression<*>,
    textColor: Expression<*>?,
    fontSize: Expression<*>?,
    fontWeight: Expression<*>,
    letterSpacing: Expression<*>,
    lineHeight: Expression<*>,
    underline: Expression<*>?,
    border: CornersRadius?,
    strike: Expression<*>?,
    italic: Expression<*>,
    alignment: Expression<*>,
    ellipsis: Expression<*>,
    maxLines: Expression<*>?,
    minLines: Expression<*>?,
    selectable: Expression<*>?,
    shadowBlur: Expression<*>,
    shadowOffsetX: Expression<*>,
    shadowOffsetY: Expression<*>,
    shadowColor: Expression<*>?,
    padding: ExpressionInsets
) : JSONSerializable, Hashable {

    val fontFamily: Expression<*>

    val textColor: Expression<*>?

    val fontSize: Expression<*>?

    val fontWeight: Expression<*>

    val letterSpacing: Expression<*>

    val lineHeight: Expression<*>

    val underline: Expression<*>?

    val border: CornersRadius?

    val strike: Expression<*>?

    val italic: Expression<*>

    val alignment: Expression<*>

    val ellipsis: Expression<*>

    val maxLines: Expression<*>?

    val minLines: Expression<*>?

    val selectable: Expression<*>?

    val shadowBlur: Expression<*>

    val shadowOffsetX: Expression<*>

    val shadowOffsetY: Expression<*>

    val shadowColor: Expression<*>?

    val padding: ExpressionInsets
    /**
     * Null means hash() has not run yet, and any other value, including 0, is returned as is.
     * Every property is a val, so the stored number stays valid, but the field is public and
     * writable, and setting it from outside changes what hash() reports.
     */
    var hashCache: Int? = null

    companion object {
        @JvmField
        val DEFAULT_COLOR: Expression<Int> = Expression.constant(-9120)

        @JvmField
        val DEFAULT_BACKGROUND: Expression<Int> = Expression.constant(-872415232)

        @JvmField
        val DEFAULT_DURATION: Expression<Long> = Expression.constant(300L)

        @JvmField
        val DEFAULT_TRANSITION: Expression<AnimationType> = Expression.constant(AnimationType.SLIDE)

        @JvmField
        val DEFAULT_FONT_SIZE_VALUE: Expression<Long> = Expression.constant(12L)

        @JvmField
        val DEFAULT_FONT_UNIT: Expression<DivSizeUnit> = Expression.constant(DivSizeUnit.SP)

        @JvmField
        val DEFAULT_FONT_WEIGHT: Expression<DivFontWeight> = Expression.constant(DivFontWeight.REGULAR)

        @JvmField
        val DEFAULT_LETTER_SPACING: Expression<Int> = Expression.constant(Int.MIN_VALUE)

        @JvmField
        val DEFAULT_ALPHA_OFFSET: Expression<Long> = Expression.constant(0L)

        @JvmField
        val DEFAULT_ALPHA: Expression<Double> = Expression.constant(0.0)

        @JvmField
        val DEFAULT_PADDING: ExpressionInsets = ExpressionInsets(
            Expression.constant(6L),
            Expression.constant(8L),
            Expression.constant(8L),
            Expression.constant(6L)
        )
    }

    /**
     * The properties are declared without initializers, so each must be assigned here exactly
     * once, or the class does not compile.
     */
    init {
        this.fontFamily = fontFamily
        this.textColor = textColor
        this.fontSize = fontSize
        this.fontWeight = fontWeight
        this.letterSpacing = letterSpacing
        this.lineHeight = lineHeight
        this.underline = underline
        this.border = border
        this.strike = strike
        this.italic = italic
        this.alignment = alignment
        this.ellipsis = ellipsis
        this.maxLines = maxLines
        this.minLines = minLines
        this.selectable = selectable
        this.shadowBlur = shadowBlur
        this.shadowOffsetX = shadowOffsetX
        this.shadowOffsetY = shadowOffsetY
        this.shadowColor = shadowColor
        this.padding = padding
    }

    /**
     * Computes a plain sum, not a weighted one: it starts from the class hash plus fontFamily,
     * adds each property's hash and lets Int overflow wrap around. Because addition commutes, two
     * objects that differ only by swapping the values of, say, fontWeight and lineHeight get the
     * same hash. When every nullable property is null, those properties add nothing.
     */
    override fun hash(): Int {
        val cachedHash: Int? = hashCache
        // A cached result skips the whole computation.
        if (cachedHash != null) {
            return cachedHash.toInt()
        }
        var n: Int = DivStyleSet::class.hashCode() + fontFamily.hashCode()

        val expression: Expression<*>? = this.textColor
        val n4: Int = n + (expression?.hashCode() ?: 0)

        val expression2: Expression<*>? = this.fontSize
        val n3: Int
        n = n4 + (expression2?.hashCode() ?: 0) + fontWeight.hashCode() + letterSpacing.hashCode() + lineHeight.hashCode()

        var n2: Int = n

        val expression3: Expression<*>? = this.underline
        n = n2 + (expression3?.hashCode() ?: 0)

        val border: CornersRadius? = this.border
        n2 = n

        // CornersRadius contributes through its own hash(), or 0 when border is null.
        val hash: Int = border?.hash() ?: 0
        n = n2 + hash

        val expression4: Expression<*>? = this.strike
        n3 = n + (expression4?.hashCode() ?: 0) + italic.hashCode() + alignment.hashCode() + ellipsis.hashCode()

        val expression5: Expression<*>? = this.maxLines
        n = n3 + (expression5?.hashCode() ?: 0)

        val expression6: Expression<*>? = this.minLines
        n2 = n + (expression6?.hashCode() ?: 0)

        val expression7: Expression<*>? = this.selectable
        n = n2 + (expression7?.hashCode() ?: 0) + shadowBlur.hashCode() + shadowOffsetX.hashCode() + shadowOffsetY.hashCode()

        val expression8: Expression<*>? = this.shadowColor
        n2 = n + (expression8?.hashCode() ?: 0)
        n = n2 + padding.hash()
        // Stored so that every later call returns from the cache check without recomputing.
        this.hashCache = n
        return n.toInt()
    }

    override fun writeToJSON(): JSONObject {
        // Serialization is delegated entirely to the serializer held by builtInParserComponent.R7,
        // used with the shared builtInParsingContext, so this class adds no JSON logic of its own.
        return builtInParserComponent.R7.value.serialize(builtInParsingContext, this)
    }
}
