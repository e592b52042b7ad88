/*
 * Hosts a Compose screen for one purchase: it reads a Long id from the arguments, builds the
 * analytics path from it, passes it to the view model and calls refresh(), then renders the view
 * model's state and sends user actions to onAction.
 */
package com.belroro.compose.settings.purchases.forever

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.purchases.forever.composables.SettingsPurchasesForeverScreen
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsPurchasesForeverFragment :
    Hilt_SettingsPurchasesForeverFragment<SettingsPurchasesForeverViewModel>() {

    companion object {
        val TAG: String = SettingsPurchasesForeverFragment::class.java.simpleName
    }

    // Access id from the fragment arguments, 0 when absent
    private val accessId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_ACCESS_ID_KEY") ?: 0L
        // A value of any other type under the key throws instead of being converted, so a stored
        // Int 5 fails.
        if (value !is Long) {
            throw ClassCastException("Property BUNDLE_ACCESS_ID_KEY has different class type")
        }
        value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // With accessId 42 the path is "/purchase/42"; with no arguments it is "/purchase/0".
        setAnalyticsContext(SimpleScreenContext("/purchase/$accessId"))
        viewModel.apply {
            // purchaseId is assigned before refresh() is called.
            this.purchaseId = this@SettingsPurchasesForeverFragment.accessId
            refresh()
        }
        AppTheme(false) {
            // Collects only while the view lifecycle is at least STARTED, and each new state
            // recomposes the screen.
            val state by viewModel.state.collectAsStateWithLifecycle(viewLifecycleOwner)
            SettingsPurchasesForeverScreen(Modifier, state, viewModel::onAction)
        }
    }
}
