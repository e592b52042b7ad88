package valvovia

import androidx.annotation.DrawableRes

/**
 * A digit key of the older PIN pad: the digit and its icon (the live pad's is PinButtonType.Digit).
 */
abstract class IconKey(val value: Int, @field:DrawableRes val iconRes: Int)
