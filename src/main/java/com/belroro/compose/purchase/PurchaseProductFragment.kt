/*
 * Shows a purchase screen for "/paywall" inside a Compose-hosted fragment. It requests
 * sensor-portrait orientation on create and, on non-phone devices, requests full-sensor
 * orientation again on pause. The init state from the fragment arguments is pushed into the view
 * model once per distinct value. The screen then renders the view model's UI state and routes its
 * actions to handlePurchaseAction.
 */
package com.belroro.compose.purchase

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.purchase.composables.PurchaseProductScreen
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.extensions.argument
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.OrientationController
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@UnstableApi
@AndroidEntryPoint
class PurchaseProductFragment :
    Hilt_PurchaseProductFragment<PurchaseProductViewModel>() {

    /**
     * Nullable: when it is null, the whole init-state block in onCreateContent is skipped and the
     * view model keeps whatever it already holds.
     */
    private val initState: PurchaseProductInitState? by argument(BUNDLE_INIT_STATE_KEY)

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        onCreateContent()
    }

    @Composable
    private fun onCreateContent() {

        setAnalyticsContext(screenContext)

        initState?.let {
            val viewModel = this.viewModel

            if (viewModel.currentInitState != it) { // Apply each init state only once
                viewModel.currentInitState = it

                // An empty list only shows an error and skips setScreenStyle. One product is
                // preselected and the products list is left unset. With three products, for
                // example, the list is assigned and setScreenStyle runs.
                if (it.products.isEmpty()) {
                    viewModel.showErrorMessage()
                } else {
                    if (it.products.size == 1) {
                        viewModel.selectedProduct = it.products.first()
                    } else {
                        viewModel.products = it.products
                    }

                    viewModel.setScreenStyle(it)
                }
            }
        }

        AppTheme(isChangingConfiguration = false) {
            // Collecting against viewLifecycleOwner ties the state to the view's lifecycle,
            // pausing collection while it is below STARTED.
            PurchaseProductScreen(
                state = viewModel.uiState.collectAsStateWithLifecycle(viewLifecycleOwner).value,
                action = { handlePurchaseAction(viewModel, it) },
                modifier = null
            )
        }
    }

    override fun onPause() {
        // On phones no orientation request is made here, so this fragment never undoes its
        // portrait request on those devices.
        if (DeviceHelper.getDeviceType(requireContext()) != DeviceType.PHONE) {
            lifecycleScope.launch {
                OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
            }
        }
        super.onPause()
    }

    companion object {
        const val BUNDLE_INIT_STATE_KEY = "BUNDLE_INIT_STATE_KEY"

        val TAG = PurchaseProductFragment::class.java.simpleName
        /**
         * Shared by every instance and passed to setAnalyticsContext on each composition.
         */
        private val screenContext = SimpleScreenContext(urlPath = "/paywall")
    }
}
