/*
 * Immutable snapshot of debug screen settings: two option lists, each with a selected index, plus
 * login fields and on/off switches. Defaults are the view model's constant lists, index 0, empty
 * text and false.
 */
package valvovia

public data class DebugScreenState (

    val extraTerritorians: List<Any> = com.belroro.compose.debug.DebugViewModel.COUNTRY_CODES,
    val currentExtraIndex: Int = 0,
    val subsLoginAndPassword: Boolean = false,
    val randomLoginAndPass: Boolean = false,
    val login: String = "",
    val password: String = "",
    val isShowPlayerDebugInfo: Boolean = false,
    val stages: List<Any> = com.belroro.compose.debug.DebugViewModel.STAGE_PREFIXES,
    val currentStgIndex: Int = 0,
    val isGoogleCastPanelShow: Boolean = false,
    val isShowScreenKey: Boolean = false,
    val isShowExoplayerLog: Boolean = false
) {
    public companion object {
        /**
         * One shared instance built entirely from the defaults above.
         */
        public val DEFAULT: DebugScreenState = DebugScreenState()
    }
}
