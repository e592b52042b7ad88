package com.belroro.compose.settings.purchases.rent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.purchases.rent.composables.SettingsPurchasesRentScreen
import com.belroro.entity.PurchaseEntity
import com.belroro.extensions.argument
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsPurchasesRentFragment :
    BaseFragment<SettingsPurchasesRentViewModel>() {

    /**
     * Falls back to PurchaseEntity.EMPTY when the arguments lack "BUNDLE_ENTITY_KEY", so the
     * screen still builds.
     */
    private val entity by argument("BUNDLE_ENTITY_KEY", PurchaseEntity.EMPTY)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // The analytics path carries the entity id, e.g. id 42 gives "/purchase/42".
        setAnalyticsContext(SimpleScreenContext("/purchase/${entity.id}"))
        // load() is chained on set()'s result, so it runs after the entity is in place.
        viewModel.set(entity = entity).load()

        Theme(false) {
            // Collection follows the view's lifecycle rather than the fragment's, pausing while
            // the view is below STARTED.
            val viewState = viewModel.viewState.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)
            SettingsPurchasesRentScreen(
                state = viewState.value,
                handleAction = viewModel::accept
            )
        }
    }

    companion object {
        val TAG: String = SettingsPurchasesRentFragment::class.java.simpleName
    }
}
