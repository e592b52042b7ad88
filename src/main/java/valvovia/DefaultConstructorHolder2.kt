package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Class with only a default-marker constructor.
 */
class DefaultConstructorHolder2(marker: DefaultConstructorMarker?) {

}
