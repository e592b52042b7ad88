package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

// Пустой объект-компаньон
class EmptyCompanion(marker: DefaultConstructorMarker?)
