package valvovia

/**
 * The shared flag registries; main is the one ExperimentFlags declares its flags in.
 */
object FlagRegistries {
    @JvmField
    val main: FlagRegistry = FlagRegistry()
}
