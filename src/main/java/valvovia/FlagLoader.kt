package valvovia

/** Loads a flag that [FlagSetter] stores; null when there is no value to give. */
fun interface FlagLoader {
    suspend fun load(): Boolean?
}
