/*
 * Declares a class whose single constructor takes a nullable DefaultConstructorMarker and keeps
 * nothing.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorHolder(marker: DefaultConstructorMarker?)
