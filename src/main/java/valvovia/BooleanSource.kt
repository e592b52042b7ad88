package valvovia

/** A Boolean read from storage or the network, which [booleanUpdateLambda] stores in its flag. */
fun interface BooleanSource {
    suspend fun read(): Boolean?
}
