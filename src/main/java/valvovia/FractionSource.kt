package valvovia

import androidx.compose.runtime.State

/**
 * A progress whose fraction (0..1) is observable Compose state, as ThresholdCondition reads it.
 */
class FractionSource(@JvmField val fraction: State<Float>)
