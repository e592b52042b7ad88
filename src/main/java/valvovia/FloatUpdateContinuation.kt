package valvovia

private class FloatUpdateContinuation(private val owner: FloatOwner, private val value: Float) {
    suspend operator fun invoke() {
        // Writes under the owner's lock so the update never interleaves with other locked access.
        owner.lock.runExclusive {
            owner.valueIntern = value
        }
    }
}
