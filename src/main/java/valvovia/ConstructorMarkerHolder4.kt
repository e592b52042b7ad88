/*
 * Its constructor accepts a nullable marker without storing it.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder4(marker: DefaultConstructorMarker?)
