/*
 * A Predicate that applies selector to the tested value and compares the result with expected
 * using ==, so two nulls match.
 */
package valvovia

import java.util.function.Predicate

internal class EqualsPredicate<K>(
    private val expected: K?,
    private val selector: (K?) -> K?,
) : Predicate<K?> {
    override fun test(value: K?): Boolean = selector(value) == expected
}
