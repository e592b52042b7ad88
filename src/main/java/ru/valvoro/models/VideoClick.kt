/*
 * Pairs a click type with an optional Uri; holds no parsing logic.
 */
package ru.valvoro.models

import android.net.Uri

class VideoClick(val clickType: ClickType, val uri: Uri?) {
    companion object {
    }

    enum class ClickType {
        through,
        tracking,
        custom,
        nonlinearthrough
    }

}
