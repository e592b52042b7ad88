/*
 * Shows the details of one rented purchase as a Compose screen inside a fragment. The
 * PurchaseEntity comes from the fragment arguments and is handed to the view model before
 * refresh() is called. The screen renders the view model's state flow and sends each user action
 * back to the view model's onAction.
 */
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
import androidx.compose.ui.Modifier
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsPurchasesRentFragment :
    Hilt_SettingsPurchasesRentFragment<SettingsPurchasesRentViewModel>() {

    private val entity by argument("BUNDLE_ENTITY_KEY", PurchaseEntity.EMPTY)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // The analytics path is built from the entity id, so an id of 42 gives "/purchase/42".
        setAnalyticsContext(SimpleScreenContext("/purchase/${entity.id}"))
        // The entity is set before refresh(), so the load reads it.
        viewModel.purchase = entity
        viewModel.refresh()

        Theme(false) {
            // Collection is tied to viewLifecycleOwner, so the state flow is collected only while
            // the fragment's view lifecycle is at least started, not for the fragment's whole
            // lifetime.
            val viewState = viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)
            SettingsPurchasesRentScreen(
                modifier = Modifier,
                state = viewState.value,
                action = viewModel::onAction
            )
        }
    }

    companion object {
        val TAG: String = SettingsPurchasesRentFragment::class.java.simpleName
    }
}
