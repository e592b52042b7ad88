/*
 * Groups one keyframe's AnimationVector value with its Easing and ArcMode in an immutable data
 * class.
 */
package valvovia

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.ArcMode
import androidx.compose.animation.core.AnimationVector


internal data class VectorizedKeyframeSpecElementInfo<V : AnimationVector>(val vectorValue: V, val easing: Easing, val arcMode: ArcMode)
