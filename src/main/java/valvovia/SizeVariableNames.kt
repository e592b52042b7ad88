package valvovia

/** The names of the card variables that receive a block's measured height and width. */
class SizeVariableNames(
    @JvmField val heightVariableName: String?,
    @JvmField val widthVariableName: String?,
)
