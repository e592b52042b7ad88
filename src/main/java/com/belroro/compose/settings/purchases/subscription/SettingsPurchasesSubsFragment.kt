/*
 * Shows one subscription as a Compose screen inside a fragment. Two arguments, an access id and a
 * SKU product id, are copied into the view model before refresh() is called. The screen then
 * renders the view model's state flow and routes actions to onAction.
 */
package com.belroro.compose.settings.purchases.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.purchases.subscription.composables.SettingsPurchasesSubsScreen
import com.belroro.extensions.argument
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsPurchasesSubsFragment : Hilt_SettingsPurchasesSubsFragment<SettingsPurchasesSubViewModel>() {

    /**
     * The default is 0L, and the default for the SKU on the next line is an empty string.
     */
    private val accessId by argument("BUNDLE_ACCESS_ID_KEY", 0L)
    private val skuProductId by argument("BUNDLE_SKU_PRODUCT_ID_KEY", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // An accessId of 7 gives the analytics path "/subscription/7".
        setAnalyticsContext(SimpleScreenContext("/subscription/$accessId"))
        // Both purchaseId and sku are assigned before refresh() is called.
        viewModel.purchaseId = accessId
        viewModel.sku = skuProductId
        viewModel.refresh()

        Theme(false) {
            // As in the rent screen, the state is collected against the view lifecycle rather than
            // the fragment lifecycle.
            val viewState = viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)
            SettingsPurchasesSubsScreen(
                state = viewState.value,
                action = viewModel::onAction
            )
        }
    }

    companion object {
        val TAG: String = SettingsPurchasesSubsFragment::class.java.simpleName
    }
}
