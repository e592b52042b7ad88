/*
 * Immutable debug-settings snapshot. Its list defaults come from DebugViewModel constants, and
 * both selection indices start at 0, the first entry of each list.
 */
package com.belroro.compose.debug

data class DebugScreenState(
    val extraTerritorians: List<String> = DebugViewModel.COUNTRY_CODES,
    val currentExtraIndex: Int = 0,
    val subsLoginAndPassword: Boolean = false,
    val randomLoginAndPass: Boolean = false,
    val login: String = "",
    val password: String = "",
    val isShowPlayerDebugInfo: Boolean = false,
    val stages: List<String> = DebugViewModel.STAGE_PREFIXES,
    val currentStgIndex: Int = 0,
    val isShowScreenKey: Boolean = false,
) {
    companion object {
        /**
         * Equal to a no-argument construction.
         */
        val DEFAULT = DebugScreenState()
    }
}
