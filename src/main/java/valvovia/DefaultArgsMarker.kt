package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

// Holds no state; it is only created through the marker constructor.
public class DefaultArgsMarker(marker: DefaultConstructorMarker?)
