/*
 * Class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

public final class SyntheticConstructorMarker2 {
    public constructor(marker: DefaultConstructorMarker?)
}
