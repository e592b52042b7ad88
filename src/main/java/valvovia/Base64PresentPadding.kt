/*
 * Base64 settings with padding fixed to PRESENT, passing false, false and -1 to Base64Config.
 */
package valvovia

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.jvm.internal.DefaultConstructorMarker

@OptIn(ExperimentalEncodingApi::class)
internal class Base64PresentPadding(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?) :
    Base64Config(false, false, -1, Base64.PaddingOption.PRESENT)
