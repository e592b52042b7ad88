package valvovia

internal data class ShowcaseLineContinueState(
    val line: ShowcaseLineContinue,
    val isVisible: Boolean,
) {
    companion object {
        /**
         * The default is visible with an empty line, so hiding needs an explicit isVisible =
         * false.
         */
        val DEFAULT = ShowcaseLineContinueState(
            line = ShowcaseLineContinue.EMPTY,
            isVisible = true
        )
    }
}
