package valvovia

internal data class Available(val code: String) : BindTvDeepLink {

    /**
     * Replaces the data-class default output with a fixed label and the code.
     */
    override fun toString(): String = "BindTvDeeplLink(code=$code)"
}
