package valvovia

/**
 * The error state of a call that could not be made at all (ParentControlRepository returns it
 * when no account id is stored). It carries no cause and no message; CaseLambda ignores it, as it
 * ignores transport failures.
 */
object MissingAccountIdError : ErrorInfo {
    override val message: String? get() = null

    override fun toString(): String = "MissingAccountIdError"
}
