package valvovia

/** One A/B test of the config's "abtests" list (InAppConfigResponse). */
internal class AbTest
