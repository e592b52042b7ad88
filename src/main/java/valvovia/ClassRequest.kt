package valvovia

/**
 * Equal when classId matches and the typeParametersCount lists match element by element.
 */
data class ClassRequest(
    val classId: NestedClassPath,
    val typeParametersCount: List<Any?>,
)
