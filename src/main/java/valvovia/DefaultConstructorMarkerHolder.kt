/*
 * Declares a class whose only constructor takes a DefaultConstructorMarker and keeps no state.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

public class DefaultConstructorMarkerHolder(marker: DefaultConstructorMarker)
