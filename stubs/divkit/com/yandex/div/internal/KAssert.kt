// Stand-in for DivKit's com.yandex.div.internal.KAssert (DivKit is not served by the registry):
// reports a broken internal assumption without stopping the app.
package com.yandex.div.internal

import android.util.Log

object KAssert {
    fun fail(message: () -> String) {
        Log.e("DivKit", "Assertion failed: " + message())
    }
}
