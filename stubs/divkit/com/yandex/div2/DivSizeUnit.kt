// Stand-in for DivKit's com.yandex.div2.DivSizeUnit (DivKit is not served by the registry).
package com.yandex.div2

enum class DivSizeUnit(@JvmField val value: String) {
    DP("dp"),
    SP("sp"),
    PX("px");

    companion object {
        /** The unit as it is written in a card. */
        @JvmField
        val TO_STRING: (DivSizeUnit) -> String = { it.value }

        /** The unit a card names, or null for a name that is no unit. */
        @JvmField
        val FROM_STRING: (String) -> DivSizeUnit? = { text -> entries.firstOrNull { it.value == text } }
    }
}
