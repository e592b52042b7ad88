/*
 * Reports a client ad-block skip for the current ad and request, but only when a tracker is set.
 */
package valvovia

suspend fun AdBreakManager.resultForwarding(request: AdRequest) {
    analyticsTracker?.reportClientAdBlockSkip(resolveAdParams(currentAd, request))
}
