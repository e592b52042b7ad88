package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

// The marker parameter is never read; it only selects this constructor.
class ConstructorDefaults(marker: DefaultConstructorMarker?)
