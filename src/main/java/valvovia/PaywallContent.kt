package valvovia

/** What the paywall screen shows: tariffs, the paywall offer, or the congratulation after buying. */
interface PaywallContent
