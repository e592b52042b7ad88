/*
 * Holds a defaults template whose fields are Field-wrapped expressions, plus a companion of
 * constant expressions, and turns the template into JSON. writeToJSON does no field work itself:
 * it passes the whole template and the built-in parsing context to a serializer taken from
 * builtInParserComponent. The class implements JsonTemplate<DivDefaults>, so it is typed as the
 * template side of DivDefaults.
 */
package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import com.yandex.div2.DivFontWeight
import com.yandex.div2.DivSizeUnit

import org.json.JSONObject

/**
 * offset is the one property with a nullable payload, Field<ExpressionInsets?>, rather than a
 * Field of an Expression.
 */
internal class DivDefaultsTemplate(
	@JvmField val backgroundColor: Field<Expression<Int>>,
	@JvmField val shadowColor: Field<Expression<Int>>,
	@JvmField val animationDuration: Field<Expression<Long>>,
	@JvmField val animationType: Field<Expression<AnimationType>>,
	@JvmField val fontSize: Field<Expression<Long>>,
	@JvmField val fontSizeUnit: Field<Expression<DivSizeUnit>>,
	@JvmField val fontWeight: Field<Expression<DivFontWeight>>,
	@JvmField val letterSpacing: Field<Expression<Double>>,
	@JvmField val alpha: Field<Expression<Double>>,
	@JvmField val lineHeight: Field<Expression<Long>>,
	@JvmField val paddingStart: Field<Expression<Long>>,
	@JvmField val paddingEnd: Field<Expression<Long>>,
	@JvmField val paddingTop: Field<Expression<Long>>,
	@JvmField val paddingBottom: Field<Expression<Long>>,
	@JvmField val cornerRadius: Field<Expression<Long>>,
	@JvmField val borderWidth: Field<Expression<Long>>,
	@JvmField val borderColor: Field<Expression<Int>>,
	@JvmField val strokeWidth: Field<Expression<Long>>,
	@JvmField val strokeColor: Field<Expression<Int>>,
	@JvmField val offset: Field<ExpressionInsets?>
) : JSONSerializable, JsonTemplate<DivDefaults> {
	/**
	 * Each constant is made once with Expression.constant and shared by every instance.
	 * letterSpacing, lineHeight, cornerRadius, strokeWidth and strokeColor have no constant here.
	 */
	companion object {
		@JvmField
		val DEFAULT_BACKGROUND_COLOR: Expression<Int> = Expression.constant(-9120)
		
		@JvmField
		val DEFAULT_SHADOW_COLOR: Expression<Int> = Expression.constant(-872415232)
		
		@JvmField
		val DEFAULT_ANIMATION_DURATION: Expression<Long> = Expression.constant(300L)
		
		@JvmField
		val DEFAULT_ANIMATION_TYPE: Expression<AnimationType> = Expression.constant(AnimationType.SLIDE)
		
		/**
		 * Font size 12 pairs with the SP unit just below, so changing one of the two alone changes
		 * the size that results.
		 */
		@JvmField
		val DEFAULT_FONT_SIZE: Expression<Long> = Expression.constant(12L)
		
		@JvmField
		val DEFAULT_FONT_SIZE_UNIT: Expression<DivSizeUnit> = Expression.constant(DivSizeUnit.SP)
		
		@JvmField
		val DEFAULT_FONT_WEIGHT: Expression<DivFontWeight> = Expression.constant(DivFontWeight.REGULAR)
		
		@JvmField
		val DEFAULT_BORDER_COLOR: Expression<Int> = Expression.constant(Int.MIN_VALUE)
		
		@JvmField
		val DEFAULT_BORDER_WIDTH: Expression<Long> = Expression.constant(0L)
		
		/**
		 * Alpha constant is 0.0, a Double to match the alpha field's expression type.
		 */
		@JvmField
		val DEFAULT_ALPHA: Expression<Double> = Expression.constant(0.0)
		
		/**
		 * A shared ExpressionInsets instance, not a fresh copy per template: bottom 6, left 8,
		 * right 8 and top 6, the padding defaults below.
		 */
		@JvmField
		val DEFAULT_OFFSET: ExpressionInsets = ExpressionInsets(Expression.constant(6L), Expression.constant(8L), Expression.constant(8L), Expression.constant(6L))
		
		@JvmField
		val DEFAULT_PADDING_BOTTOM: Expression<Long> = Expression.constant(6L)
		
		@JvmField
		val DEFAULT_PADDING_END: Expression<Long> = Expression.constant(8L)
		
		@JvmField
		val DEFAULT_PADDING_START: Expression<Long> = Expression.constant(8L)
		
		@JvmField
		val DEFAULT_PADDING_TOP: Expression<Long> = Expression.constant(6L)
	}
	
	/**
	 * S7 holds this template's serializer.
	 */
	override fun writeToJSON(): JSONObject {
		// The as cast is unchecked, so if the component held another type the call would throw
		// ClassCastException at write time rather than at construction.
		return (builtInParserComponent.S7.value as DefaultsTemplateSerializer).serialize(builtInParsingContext, this)
	}
}
