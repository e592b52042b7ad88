/*
 * Tracks whether this fragment is the screen the user currently sees and publishes that as a
 * Boolean flow. Lifecycle, hidden and menu-visibility callbacks, back stack changes and window
 * focus gains all lead into markResumed and markPaused. These flip the private tracked flag and
 * copy it into visibilityFlow. A resume succeeds only when computeVisibility finds this fragment,
 * or its parent, on top. Pauses cascade to child base fragments.
 */
package com.belroro.mvvm

import android.content.Context
import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.belroro.delegates.viewModelsDelegate
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.analytics.models.SimpleScreenContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

abstract class BaseFragment<VM : ViewModel> : Fragment() {

    internal open fun createViewModelFactory(): ViewModelProvider.Factory {
        return defaultViewModelProviderFactory
    }

    val viewModelDelegate = viewModelsDelegate<VM> { createViewModelFactory() }
    /**
     * Both accessors read the same delegate. The JvmName stops the property getter from clashing
     * with getViewModel() on the JVM.
     */
    fun getViewModel() = viewModelDelegate.value
    val viewModel: VM
        @JvmName("requireViewModel") get() = viewModelDelegate.value

    /**
     * The flow starts at null, so nothing is emitted before the first decision. As a StateFlow, it
     * skips a value equal to the current one.
     */
    protected val visibilityFlow = MutableStateFlow<Boolean?>(null)
    open val visibilityChanges: Flow<Boolean> = visibilityFlow.asStateFlow().filterNotNull()

    private var tracked = false

    private var analyticsContext: AnalyticsScreenContext = SimpleScreenContext.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs until the fragment is destroyed. Each true emission calls onResumed, but only
        // when the view model is a BaseViewModel.
        visibilityChanges
            .onEach { visible ->
                if (visible) {
                    (getViewModel() as? BaseViewModel)?.onResumed()
                }
            }
            .launchIn(lifecycleScope)
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) markPaused() else markResumed()
    }

    override fun onResume() {
        super.onResume()
        // Both listeners are added here and removed in onPause, so they fire only while the
        // fragment is resumed.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackListener)
        requireActivity().window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(focusChangeListener)
        markResumed()

        // Entering the screen also clears focus and hides the soft keyboard when the input method
        // is active.
        view?.clearFocus()
        view?.let { v ->
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        requireActivity().window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(focusChangeListener)
        markPaused()
    }

    final override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) markResumed() else markPaused()
    }

    private fun computeVisibility(): Boolean {
        // The last BaseFragment or BaseDialogFragment in the activity's manager counts as the top
        // fragment. Other fragment types are skipped.
        val topFragment = requireActivity().supportFragmentManager.fragments.lastOrNull {
            it is BaseFragment<*> || it is BaseDialogFragment<*>
        }

        if (topFragment == null) {
            return false
        }

        // A child of the top fragment is visible when it is user-visible and not hidden. A
        // fragment with no parent also takes this branch when the top fragment has no tag.
        if (parentFragment?.tag == topFragment.tag) {
            return userVisibleHint && !isHidden
        }

        // Example: the top fragment is tagged "home". If this fragment is tagged "home", it yields
        // true and resumes its base children. If it is tagged "settings", it yields false and
        // pauses them.
        val isMyCoordinator = tag == topFragment.tag

        if (isMyCoordinator) {
            childFragmentManager.fragments.forEach { child ->
                if (child is BaseFragment<*>) {
                    child.markResumed()
                }
            }
        } else {
            this.propagatePause()
        }

        return isMyCoordinator
    }

    // Вспомогательный метод для уведомления своих фрагментов о паузе
    private fun propagatePause() {
        childFragmentManager.fragments.forEach { child ->
            if (child is BaseFragment<*>) {
                child.markPaused()
            }
        }
    }

    /**
     * This acts only on a change from true to false, so repeated pause signals do nothing.
     */
    private fun markPaused() {
        if (tracked) {
            tracked = false
            visibilityFlow.update { tracked }

            // Уведомляем своих детей, что они больше не видимы
            propagatePause()
        }
    }

   private fun markResumed() {
        // A child whose base parent is not tracked cannot resume.
        val parentF = parentFragment
        if (parentF is BaseFragment<*>) {
            if (!parentF.tracked) return
        }

        if (!isResumed || isHidden || !userVisibleHint) return

        // Only an untracked fragment is re-evaluated, and computeVisibility may still return
        // false.
        if (!tracked) {
            tracked = computeVisibility()
            visibilityFlow.update { tracked }
        }
    }

    /**
     * This re-runs computeVisibility only for its effect on the children. The result is discarded,
     * so tracked stays true.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (tracked) {
            computeVisibility()
        }
    }

    /**
     * Regaining window focus retries the resume. Losing focus does nothing.
     */
    private val focusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (hasFocus) {
            markResumed()
        }
    }

    fun setAnalyticsContext(context: AnalyticsScreenContext) {
        val fragmentName = this::class.simpleName
        AnalyticsHelper.log("Analytics context $context set to fragment $fragmentName")
        this.analyticsContext = context
        (viewModelDelegate.value as? BaseViewModel)?.setAnalyticsContext(context)
    }
}
