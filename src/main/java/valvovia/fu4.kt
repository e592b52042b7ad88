/*
 * Holds shared static defaults for div parsing: constant expressions, preset objects, four
 * TypeHelpers and five er4 values. They are created once with the class.
 */
package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class fu4 {

	companion object {
		@JvmField
		val a = d34(
			Expression.constant(100L),
			Expression.constant(0.6),
			Expression.constant(c34.FADE),
			Expression.constant(1.0)
		)

		@JvmField
		val b = Expression.constant(1.0)
		@JvmField
		val c = Expression.constant(true)
		@JvmField
		val d = Expression.constant(true)
		@JvmField
		val e = hs4(i55(null, null, null))

		@JvmField
		val f = Expression.constant(g25.STATE_CHANGE)
		@JvmField
		val g = Expression.constant(c55.VISIBLE)
		@JvmField
		val h = gs4(pj4(null, null, null))

		@JvmField
		val i: TypeHelper<y24> =
			TypeHelper.from(
				l60.x(y24.values()),
				xs4.q
			)

		@JvmField
		val j: TypeHelper<a34> =
			TypeHelper.from(
				l60.x(a34.values()),
				xs4.r
			)

		/**
		 * k and l default to STATE_CHANGE and VISIBLE, the same values as the constant expressions
		 * f and g.
		 */
		@JvmField
		val k: TypeHelper<g25> =
			TypeHelper.from(
				g25.STATE_CHANGE,
				xs4.s
			)

		@JvmField
		val l: TypeHelper<c55> =
			TypeHelper.from(
				c55.VISIBLE,
				xs4.t
			)

		/**
		 * m through q are er4 instances built with the consecutive arguments 15 to 19.
		 */
		@JvmField
		val m = er4(15)
		@JvmField
		val n = er4(16)
		@JvmField
		val o = er4(17)
		@JvmField
		val p = er4(18)
		@JvmField
		val q = er4(19)
	}
}
