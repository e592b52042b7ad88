package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Has no fields or members.
 */
class EmptyCompanion(marker: DefaultConstructorMarker?)
