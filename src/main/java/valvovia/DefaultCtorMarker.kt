package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Пустой класс, конструктор которого принимает [DefaultConstructorMarker]
 */
class DefaultCtorMarker(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
