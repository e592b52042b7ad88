package valvovia

/**
 * Pairs one keyframe's vector value with its easing and arc mode.
 */
internal data class VectorizedKeyframeSpecElementInfo<V : AnimationVector>(val vectorValue: V, val easing: Easing, val arcMode: ArcMode)
