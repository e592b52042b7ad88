/*
 * Collects repository content, skipping repeated emissions, and starts auto-scroll on each
 * success.
 */
package valvovia

private suspend fun ContentRepository2.collectContent(
    scale: Float,
    shouldAutoScroll: Boolean,
    enableRecommendations: Boolean,
    state: ParcelableFloatState
) {
    getContent().distinctUntilChanged().collect {
        it.onSuccess {
            // Scale is negated, so 1.5 is passed as -1.5.
            state.launchAutoScroll(-scale, shouldAutoScroll, enableRecommendations)
        }.onError { exception ->
        }
    }
}
