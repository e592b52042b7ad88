/*
 * Declares a serializable onboarding model in which every field has a default. Keys missing from
 * the JSON therefore decode to id 0, the Unknown type, index -1, empty texts and empty assets.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.onboarding.OnBoardingTypeApi

// ============================================================================
// API модели
// ============================================================================

@Serializable
data class OnBoardingApi(
    val id: Long = 0,
    val type: OnBoardingTypeApi = OnBoardingTypeApi.Unknown,
    val index: Int = -1,
    val title: String = "",
    val description: String = "",
    val assets: ru.obverix.core.network.api.models.common.onboarding.OnBoardingApi.AssetsApi = ru.obverix.core.network.api.models.common.onboarding.OnBoardingApi.AssetsApi.EMPTY
) {
    companion object {
        init {
            // Builds a default instance and discards it when the companion object is first
            // initialized.
            OnBoardingApi()
        }
    }
}
