package valvovia

/**
 * One boolean experiment flag: its id and the value it has when nothing overrides it. Written from
 * ExperimentFlags, which only declares its flags.
 */
class FlagHandle(@JvmField val id: String, @JvmField val defaultValue: Boolean)
