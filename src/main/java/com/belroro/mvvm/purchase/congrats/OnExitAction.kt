/*
 * Lists the exit choices; the congrats fragment picks its message string for each one.
 */
package com.belroro.mvvm.purchase.congrats

enum class OnExitAction {
    OPEN_FTU,
    PLAY_VIDEO,
    BACK
}
