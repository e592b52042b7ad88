/*
 * Pairs a ClassId with a list held as typeParametersCount and compares both by value.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class ClassRequest(
    val classId: ClassId,
    val typeParametersCount: List<Any?>,
)
