package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

// Holds no state; the marker argument is ignored.
public class DefaultConstructorHelper(marker: DefaultConstructorMarker?)
