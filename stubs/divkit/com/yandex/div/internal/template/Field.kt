// Stand-in for DivKit's com.yandex.div.internal.template.Field (DivKit is not served by the
// registry): what a template holds for one property. A template may set the value, refer to
// another key of the data that uses it ("$key"), or leave the property open.
package com.yandex.div.internal.template

sealed class Field<out T>(
    /** Whether data that uses the template may set this property itself. */
    @JvmField val overridable: Boolean,
) {
    /** Left open: the value comes from the data. */
    class Null(overridable: Boolean) : Field<Nothing>(overridable)

    /** Set by the template. */
    class Value<T>(overridable: Boolean, @JvmField val value: T) : Field<T>(overridable)

    /** Taken from the key [reference] of the data. */
    class Reference(overridable: Boolean, @JvmField val reference: String) : Field<Nothing>(overridable)
}
