// Stand-in for DivKit's com.yandex.div2.Div (DivKit is not served by the registry): one block of
// a card, by kind. Only the kinds this app's DivKit code looks at are here.
package com.yandex.div2

sealed class Div {
    /** The block's own properties. */
    abstract fun value(): DivBase

    class Grid(@JvmField val value: DivGrid) : Div() {
        override fun value(): DivBase = value
    }
}
