/*
 * matches compares crosswise: firstValue against the second value and secondValue against the
 * first.
 */
package valvovia

interface ValuePairMatcher {

    fun getFirstValue(): Any?

    fun getSecondValue(): Any?

    fun matches(firstValue: Any?, secondValue: Any?): Boolean = firstValue == getSecondValue() && secondValue == getFirstValue()
}
