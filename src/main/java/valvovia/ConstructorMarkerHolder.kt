/*
 * A class whose constructor takes a nullable DefaultConstructorMarker and keeps nothing from it.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)
