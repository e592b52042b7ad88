package valvovia

class FlagUpdateContinuation(private val target: ChangeFlag, private val source: FlagLoader) {
    suspend operator fun invoke() {
        // Casting throws if load returns anything other than a Boolean or null.
        target.value = source.load() as Boolean?
    }
}
