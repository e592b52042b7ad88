/*
 * Its constructor takes a nullable DefaultConstructorMarker and stores nothing.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorMarker(
    defaultConstructorMarker: DefaultConstructorMarker?,
)
