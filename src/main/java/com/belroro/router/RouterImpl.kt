/*
 * Navigates fragments and activities on whichever activity CurrentActivityHelper reports as
 * current, re-reading it on each call and doing nothing when there is none. Each emitted activity
 * that implements BaseActivityListener gets this router as its back-press listener. It also gets
 * one back-stack listener that publishes the top fragment's tag through topScreenState. canGoBack
 * decides whether the activity may finish, and closeWithResult either pops one entry or falls
 * through to canGoBack.
 */
package com.belroro.router

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.belroro.compose.player.PlayerActivity
import com.belroro.extensions.hideKeyboard
import com.belroro.mvvm.BaseActivity
import com.belroro.mvvm.BaseActivityListener
import com.belroro.mvvm.BaseFragment
import com.belroro.mvvm.BaseViewModel
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

class RouterImpl @Inject constructor(
    val activityHelper: CurrentActivityHelper,
) : Router, BaseActivityListener.OnBackPressedListener {

    /**
     * Carries the tag of the screen just shown, or of the fragment on top after a back-stack
     * change that follows canGoBack.
     */
    val screenTagEvent = SingleLiveEvent<String>()
    /**
     * Null until the back-stack listener first runs, or when the top fragment is missing or
     * untagged; getTopScreenFlow filters those nulls out.
     */
    val topScreenState = MutableStateFlow<TopScreenData?>(null)
    /**
     * Holds the flag from the last showFragment call; popBackStackTo resets it to true.
     */
    var addedToBackStack = true

    init {
        // Launching on Dispatchers.Main defers the collectors until after construction, when
        // backStackListener below is initialized.
        val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        coroutineScope.launch {
            activityHelper.activityFlow.collect { ref ->
                ref?.get()?.let { activity ->
                    if (activity is BaseActivityListener) {
                        // Removing first keeps a single registration when the same activity is
                        // emitted again.
                        activity.supportFragmentManager.removeOnBackStackChangedListener(
                            backStackListener
                        )
                        activity.supportFragmentManager.addOnBackStackChangedListener(
                            backStackListener
                        )
                    }
                }
            }
        }
        coroutineScope.launch {
            activityHelper.activityFlow.collect { ref ->
                ref?.get()?.let { activity ->
                    if (activity is BaseActivityListener) {
                        activity.setOnBackPressedListener(this@RouterImpl)
                    }
                }
            }
        }
    }

    override fun openPlayerActivity(bundle: Bundle?, requestCode: Int?) {
        activityHelper.getCurrentActivity()?.let { activity ->
            val intent = Intent(activity, PlayerActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            // CLEAR_TOP finishes any activities above an existing PlayerActivity in the task
            // instead of stacking another copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivityForResult(intent, requestCode!!)
        }
    }

    override fun popBackStackTo(tag: String?) {
        val activity = activityHelper.getCurrentActivity()
        if (activity != null) {
            val bfm = activity.supportFragmentManager
            if (bfm != null && bfm.backStackEntryCount > 0) {
                // Flag 0 keeps the named entry: with stack [A, B, C] and a null tag, B and C are
                // popped and A stays. An unnamed first entry pops nothing.
                val tag0 = tag ?: bfm.getBackStackEntryAt(0).name
                if (tag0 != null) {
                    bfm.popBackStack(tag0, 0)
                    addedToBackStack = true
                }
            }
        }
    }

    override fun canGoBack(): Boolean {
        activityHelper.getCurrentActivity()?.let { activity -> activity.hideKeyboard() }
        val currentActivity = activityHelper.getCurrentActivity()
        val bfm = currentActivity?.supportFragmentManager
        val bsc = bfm?.backStackEntryCount ?: 0
        val topF = bfm?.fragments.orEmpty().lastOrNull()
        // track is false only when the top fragment is a BaseFragment whose BaseViewModel returns
        // false from shouldTrack(); any other top fragment, or none, gives true.
        var track = !(topF is BaseFragment<*> && topF.getViewModel() is BaseViewModel) ||
            (topF.getViewModel() as BaseViewModel).shouldTrack()
        activityHelper.getCurrentActivity()?.currentFocus?.clearFocus()
        // The activity may finish only with at most one back-stack entry, and then its own
        // BaseViewModel gets the same veto. With more entries nothing is popped here.
        if (track && bsc <= 1) {
            val activity = activityHelper.getCurrentActivity()
            track = !(activity is BaseActivity<*> && activity.getViewModel() is BaseViewModel) ||
                (activity.getViewModel() as BaseViewModel).shouldTrack()
            if (track) {
                activityHelper.getCurrentActivity()?.finishAfterTransition()
            }
        }
        // This listener removes itself on its first call, so it reports only the tag on top after
        // the next back-stack change.
        bfm?.let {
            bfm.addOnBackStackChangedListener(
                object : FragmentManager.OnBackStackChangedListener {
                    override fun onBackStackChanged() {
                        bfm.removeOnBackStackChangedListener(this)
                        bfm.fragments.lastOrNull()?.let { f ->
                            screenTagEvent.value = f.tag
                        }
                    }
                }
            )
        }
        return track
    }

    override fun getScreenTagEvent(): LiveData<String> {
        return screenTagEvent
    }

    /**
     * A true addedToBackStack first clears the whole back stack, so the new fragment becomes the
     * only entry. The new transaction is added to the back stack under tag either way. Exceptions,
     * including the one thrown below, are only logged.
     */
    override fun showFragment(
        @IdRes containerId: Int,
        fragment: BaseFragment<*>,
        tag: String,
        addedToBackStack: Boolean,
        replace: Boolean,
    ) {
        try {
            val activity = activityHelper.getCurrentActivity()
            if (activity != null) {
                val supportFragmentManager = activity.supportFragmentManager ?: return
                if (addedToBackStack) {
                    try {
                        supportFragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } catch (e: IllegalStateException) {
                        Timber.e(e)
                    }
                }
                val tr = supportFragmentManager.beginTransaction()
                if (!tr.isAddToBackStackAllowed) throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
                tr.addToBackStack(tag)
                tr.setCustomAnimations(0, 0, 0, 0)
                if (replace) {
                    tr.replace(containerId, fragment, tag)
                } else {
                    tr.add(containerId, fragment, tag)
                }
                // commit is asynchronous, so screenTagEvent fires before the fragment is attached.
                tr.commit()
                activityHelper.getCurrentActivity()?.let { activity -> activity.hideKeyboard() }
                this.addedToBackStack = addedToBackStack
                screenTagEvent.setValue(tag)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun isAddedToBackStack(): Boolean {
        return addedToBackStack
    }

    /**
     * The StateFlow does not re-emit a TopScreenData equal to its current value, so repeated
     * changes with the same top tag reach collectors once.
     */
    val backStackListener = FragmentManager.OnBackStackChangedListener {
        activityHelper.getCurrentActivity()?.let { activity ->
            val bfm = activity.supportFragmentManager
            bfm.apply {
                val opt = fragments.lastOrNull()
                topScreenState.value = opt?.tag?.run {
                    TopScreenData(this)
                }
            }
        }
    }

    override fun getTopScreenFlow(): Flow<TopScreenData> {
        return topScreenState.filterNotNull()
    }

    override fun getBackStackCount(): Int {
        // -1 means there is no current activity, unlike 0 for an empty back stack.
        return activityHelper.getCurrentActivity()?.supportFragmentManager?.backStackEntryCount ?: -1
    }

    override fun close() {
        closeWithResult(null, null)
    }

    /**
     * With any back-stack entry, one entry is popped synchronously and the result arguments are
     * ignored. At the root the result is set when resultCode is non-null, and canGoBack may then
     * finish the activity.
     */
    override fun closeWithResult(
        resultCode: Int?,
        resultIntent: Intent?,
    ) {
        val activity = activityHelper.getCurrentActivity() ?: return
        val bfm = activity.supportFragmentManager
        activity.hideKeyboard()
        if (bfm.backStackEntryCount > 0) {
            bfm.popBackStackImmediate()
        } else {
            if (resultCode != null) {
                activity.setResult(resultCode, resultIntent)
            }
            canGoBack()
        }
    }

}
