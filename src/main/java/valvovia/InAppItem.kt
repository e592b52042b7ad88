package valvovia

/** One in-app message of the config's "inapps" list (InAppConfigResponse). */
internal class InAppItem
