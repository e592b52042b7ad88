package valvovia.urlclick

/**
 * Listener the live-TV player's ad settings (AdPlayerSettings.onURLClick) hand to the ad SDK for
 * ad clicks. Written from its callers, which only pass it on.
 */
interface UrlClickListener
