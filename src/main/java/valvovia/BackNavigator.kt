package valvovia

/** Takes one step back in whatever the navigator shows; index is the tab it was asked from, if any. */
interface BackNavigator {
    fun onBack(index: Int?)
}
