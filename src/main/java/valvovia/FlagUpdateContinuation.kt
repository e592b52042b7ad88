package valvovia

class FlagUpdateContinuation(private val target: ChangeFlag, private val source: FlagProvider) {
    suspend operator fun invoke() {
        // Casting throws if loadFlag returns anything other than a Boolean or null.
        target.value = source.loadFlag() as Boolean?
    }
}
