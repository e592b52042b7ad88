package valvovia

import android.view.View

/** Holds the view an animation is shown in (read by AnimationInvalidateListener to redraw its parent). */
open class AnimationHost(@JvmField val animationView: View)
