/*
 * Shows the password-restore screen in Compose, using the login and auth type taken from the
 * fragment arguments. On first composition it stores the login in the view model's state and
 * starts a restore for that login. Back presses go to the view model's auth router, which closes
 * the screen. The screen renders the view model's screenState.
 */
package com.belroro.compose.auth.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.compose.content
import com.belroro.compose.auth.restore.RestorePasswordViewModel.Companion.formatPhone
import com.belroro.compose.auth.restore.composables.RestorePasswordScreenContent
import com.belroro.compose.auth.united.CurrentAuthType
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class RestorePasswordFragment : Hilt_RestorePasswordFragment<RestorePasswordViewModel>() {

    private val login: String by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_CURRENT_LOGIN")
        // A missing value passes this check, but the non-null cast below then throws, so the
        // argument must be present.
        if (value != null && value !is String) {
            throw ClassCastException("Property BUNDLE_CURRENT_LOGIN has different class type")
        }
        value as String
    }
    /**
     * Same contract as login: a value of another type throws ClassCastException, and a missing
     * value fails at the cast.
     */
    private val currentAuth: CurrentAuthType by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_CURRENT_AUTH_TYPE")
        if (value != null && value !is CurrentAuthType) {
            throw ClassCastException("Property BUNDLE_CURRENT_AUTH_TYPE has different class type")
        }
        value as CurrentAuthType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            setAnalyticsContext(screenContext)

            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) registers the callback once when the content enters
                // composition. Binding it to viewLifecycleOwner removes it with the view. The
                // enabled callback consumes back presses.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModel.authRouter.close()
                    }
                })
            }

            with(viewModel) {
                LaunchedEffect(Unit) {
                    // The login is written into state before the restore call, in a separate
                    // effect that also runs only once.
                    mutableState.update { it.copy(login = this@RestorePasswordFragment.login) }
                    restorePassword(
                        sentTo = this@RestorePasswordFragment.currentAuth,
                        sentToString = if (this@RestorePasswordFragment.currentAuth == CurrentAuthType.PHONE) {
                            this@RestorePasswordFragment.login.formatPhone()
                        } else this@RestorePasswordFragment.login
                    )
                }

                // Each screenState emission recomposes the content below.
                val state by screenState.collectAsState()

                AppTheme(false) {
                    RestorePasswordScreenContent(
                        state = state,
                        action = {}
                    )
                }
            }
        }
    }

    companion object {
        val tag: String = RestorePasswordFragment::class.java.simpleName
        val screenContext = SimpleScreenContext(urlPath = "/auth")
    }
}
