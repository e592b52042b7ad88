package valvovia

/**
 * Keeps the experiment flags declared through it, in declaration order. Written from its caller
 * ExperimentFlags, which declares each flag with booleanFlag.
 */
class FlagRegistry {
    @JvmField
    val flags: MutableList<FlagHandle> = ArrayList()

    /**
     * Declares the boolean flag [id] with [defaultValue] and returns its handle.
     */
    @Synchronized
    fun booleanFlag(id: String, defaultValue: Boolean): FlagHandle {
        val handle = FlagHandle(id, defaultValue)
        flags.add(handle)
        return handle
    }
}
