package valvovia

/** The app's feature toggles, as handed out by Hilt. */
interface FeatureToggleApi
