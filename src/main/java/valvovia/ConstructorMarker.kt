/*
 * Wraps a nullable DefaultConstructorMarker argument without storing it, so instances hold no
 * state.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker(marker: DefaultConstructorMarker?)
