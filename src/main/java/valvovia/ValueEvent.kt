package valvovia

/**
 * A click on one of an onboarding page's buttons: the page and the button (its primary or
 * secondary one). Data class, so equality follows both.
 */
data class ValueEvent(val item: OfflineItem, val button: OnBoardingButton)
