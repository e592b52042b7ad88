package valvovia

/** The events of the onboarding pages. */
interface PageEvent
