package valvovia

/** One monitoring request of the config's "monitoring" list (InAppConfigResponse). */
internal class MonitoringItem
