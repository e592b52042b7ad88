// Stand-in for DivKit's com.yandex.div.internal.parser.TypeHelper (DivKit is not served by the
// registry): the type a property must have once read and converted, with a default of that type.
package com.yandex.div.internal.parser

interface TypeHelper<T> {
    /** A value of the type, used where one is needed before anything is read. */
    val typeDefault: T

    /** Whether [value] is of the type. */
    fun isTypeValid(value: Any): Boolean

    companion object {
        @JvmStatic
        fun <T : Any> from(default: T, validator: (Any) -> Boolean): TypeHelper<T> =
            object : TypeHelper<T> {
                override val typeDefault: T = default
                override fun isTypeValid(value: Any): Boolean = validator(value)
            }
    }
}
