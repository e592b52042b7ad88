/*
 * Keeps a repository, a mutable promo-product filter and a state flow, with the filter and the
 * state flow both starting from empty values.
 */
package valvovia

import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.showcases.lines.promo.product.ShowcaseLinePromoProduct

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.belroro.base.BaseViewModel

@Stable
internal class ScreenViewModel4(
    private val source: ShowCasesRepository,
) : BaseViewModel() {
    var filter: ShowcaseLinePromoProduct = ShowcaseLinePromoProduct.EMPTY

    private val state = MutableStateFlow(
        ShowcaseLinePromoProductState.EMPTY
    )

    /**
     * Exposes the flow read-only, so new states can only be emitted from inside this class.
     */
    val uiState = state.asStateFlow()
}
