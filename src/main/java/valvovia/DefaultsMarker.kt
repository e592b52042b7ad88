package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder, created only through the synthetic marker constructor
public class DefaultsMarker public constructor(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
