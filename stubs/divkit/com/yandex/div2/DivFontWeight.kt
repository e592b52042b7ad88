// Stand-in for DivKit's com.yandex.div2.DivFontWeight (DivKit is not served by the registry).
package com.yandex.div2

enum class DivFontWeight { LIGHT, MEDIUM, REGULAR, BOLD }
