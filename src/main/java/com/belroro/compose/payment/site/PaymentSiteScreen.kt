/*
 * Hosts the payment-site screen. It gets its view model from Hilt and sends both system back
 * presses and content clicks to that model's single accept method, then draws the content.
 */
package com.belroro.compose.payment.site

import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.payment.site.composables.PaymentSiteScreenContent
import com.belroro.navigation.BaseScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentSiteScreen : BaseScreen(PaymentSiteScreen::class), Parcelable {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: PaymentSiteViewModel = hiltViewModel()
        // System back is sent as OnCloseClick, so it reports a cancelled order and closes the
        // screen just like the on-screen close label.
        BackHandler { viewModel.accept(PaymentSiteScreenAction.OnCloseClick) }
        PaymentSiteScreenContent(action = viewModel::accept)
    }

}
