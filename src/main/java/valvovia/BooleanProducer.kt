package valvovia

/** Produces the Boolean that [awaitBoolean] stores, suspending while it is computed. */
fun interface BooleanProducer {
    suspend fun produce(): Boolean?
}
