/*
 * Hosts the no-account screen as a Compose view: it reads the sign-up flow from the fragment
 * arguments, hands it to the view model and sets the analytics context, then renders the view
 * model's state and sends screen actions back to it.
 */
package com.belroro.compose.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import com.belroro.compose.account.composables.NoAccountScreenContent
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoAccountFragment : Hilt_NoAccountFragment<NoAccountViewModel>() {

    // Falls back to the simple flow when no flow was passed in the arguments.
    private val flow: SignUpFlow by BundleExtractorDelegate {
        // A stored value of any other type throws ClassCastException rather than being used.
        val value = it.arguments?.get("BUNDLE_REGISTRATION_FLOW_KEY") ?: SignUpFlow.SimpleFlow
        if (value !is SignUpFlow) {
            throw ClassCastException("Property BUNDLE_REGISTRATION_FLOW_KEY has different class type")
        }
        value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            with(viewModel) {
                // The qualified this is required, because inside with(viewModel) a bare flow
                // resolves to the view model's own property.
                this.flow = this@NoAccountFragment.flow

                // screenContext lives in the companion, so every instance reports the same
                // /settings path.
                setAnalyticsContext(screenContext)

                AppTheme(false) {
                    // collectAsState turns the view model's StateFlow into Compose state, so each
                    // new value recomposes the screen.
                    val state by viewModel.state.collectAsState()

                    NoAccountScreenContent(
                        state = state,
                        action = viewModel::accept,
                        modifier = Modifier
                    )
                }
            }
        }
    }

    companion object {
        val tag: String = NoAccountFragment::class.java.simpleName
        val screenContext = SimpleScreenContext(urlPath = "/settings")
    }
}
