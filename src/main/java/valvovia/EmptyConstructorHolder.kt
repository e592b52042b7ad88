package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Takes a DefaultConstructorMarker that is neither stored nor used, and declares no members.
 */
public class EmptyConstructorHolder(marker: DefaultConstructorMarker?)
