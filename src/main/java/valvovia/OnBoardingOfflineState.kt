/*
 * Wraps a list of offline items; Empty holds none.
 */
package valvovia

public data class OnBoardingOfflineState(
    val onBoardingList: List<OfflineItem>,
) {
    public companion object {
        public val Empty: OnBoardingOfflineState = OnBoardingOfflineState(onBoardingList = emptyList())
    }
}
