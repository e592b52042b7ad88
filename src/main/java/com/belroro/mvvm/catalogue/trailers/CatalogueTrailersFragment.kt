/*
 * Hosts the catalogue trailers screen as a Compose view inside a fragment and tells the view model
 * whether this page is resumed. In onCreate, a coroutine tied to the fragment turns lifecycle
 * changes into a boolean and copies it into the view model's isPlaying field. onCreate also
 * registers a result listener on the activity's fragment manager. onCreateView registers the view
 * model as a lifecycle observer and builds a themed Scaffold whose snackbars come from the view
 * model's snackbarHostState. The composition is disposed in onDestroyView before the view goes.
 */
package com.belroro.mvvm.catalogue.trailers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.belroro.mvvm.BaseFragment
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.theme.SnackbarActionColor
import com.belroro.widget.compose.theme.SnackbarBackgroundColor
import com.belroro.widget.compose.theme.SnackbarContentColor
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@UnstableApi
class CatalogueTrailersFragment : BaseFragment<CatalogueTrailersViewModel>() {

    /**
     * Whether this page is the one on screen: the catalogue pager resumes only its current page.
     */
    private val playingFlow
        get() = lifecycle.currentStateFlow.map { it.isAtLeast(Lifecycle.State.RESUMED) }.distinctUntilChanged()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // stateIn(this) suspends until the first lifecycle value arrives, and
            // distinctUntilChanged lets through only changes in the resumed flag: RESUMED to
            // STARTED emits false, but STARTED to CREATED emits nothing more.
            playingFlow.stateIn(this).collect {
                Timber.d("!!! $TAG ${it.toString().uppercase()} hash of fragment instance = ${this.hashCode()}")
                // update swaps the state atomically, and copy keeps every other field, so
                // trailers, volume and fullscreen flags survive each resume or pause.
                viewModel.mutableState.update { state: CatalogueTrailersScreenState ->
                    state.copy(
                        isPlaying = it
                    )
                }
            }
        }

        // Registered in onCreate so it is set up once per fragment instance, not per view.
        // The full-screen trailers hand their result back under the general screen's key.
        requireActivity().supportFragmentManager.setFragmentResultListener(RESULT_KEY, this, ResultObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView can run again for the same fragment after its view is destroyed, but
        // LifecycleRegistry ignores an observer that is already added, so the view model is not
        // registered twice.
        val lifecycleObserver = viewModel
        lifecycle.addObserver(lifecycleObserver)
        return ComposeView(requireContext()).apply {
            // The composition would otherwise live until the fragment itself is destroyed, so
            // onDestroyView below disposes it as soon as the view goes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
            AppTheme {
                // The scaffold state shares the view model's snackbarHostState, so snackbars the
                // view model shows appear in this host. padding(it) keeps the screen clear of the
                // scaffold's insets.
                Scaffold(
                    scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarHostState),
                    snackbarHost = { hostState ->
                        SnackbarHost(
                            hostState = hostState,
                            snackbar = { snackBarData ->
                                Snackbar(
                                    snackbarData = snackBarData,
                                    actionOnNewLine = false,
                                    backgroundColor = SnackbarBackgroundColor,
                                    contentColor = SnackbarContentColor,
                                    actionColor = SnackbarActionColor,
                                    elevation = 0.dp
                                )
                            }
                        )
                    },
                    content = {
                        CatalogueTrailersScreen(
                            modifier = Modifier
                                .padding(it),
                            viewModel = viewModel
                        )
                    }
                )
            }
            }
        }
    }

    override fun onDestroyView() {
        (view as? ComposeView)?.disposeComposition()
        super.onDestroyView()
    }

    companion object {
        private val TAG = CatalogueTrailersFragment::class.java.simpleName
        /**
         * This is the same key the listener in onCreate uses.
         */
        internal const val RESULT_KEY = "GeneralFragment"
    }
}
