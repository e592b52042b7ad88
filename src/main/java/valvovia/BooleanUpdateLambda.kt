package valvovia

/**
 * Reads a value from the source and stores it in the flag.
 */
internal suspend fun booleanUpdateLambda(flag: ChangeFlag, sDS: BooleanSource) {
    // If read throws, the assignment is skipped and the flag keeps its previous value.
    flag.value = sDS.read()
}
