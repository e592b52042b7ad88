/*
 * Wraps a DefaultConstructorMarker; the marker is not kept as a property.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

internal class DefaultCtorMarker2(marker: DefaultConstructorMarker)
