// Stand-in for DivKit's com.yandex.div2.DivSizeUnit (DivKit is not served by the registry).
package com.yandex.div2

enum class DivSizeUnit { DP, SP, PX }
