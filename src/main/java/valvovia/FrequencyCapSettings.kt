package valvovia

/**
 * The ad frequency-cap data an ad request reports (the user's ad frequency, the days and the ads
 * counted); [UserFrequencyManager] keeps it. Its callers only pass it on and read the manager's
 * fields.
 */
interface FrequencyCapSettings
