/*
 * Runs the app's main screen. It binds the layout to MainViewModel, passes launch and push intents
 * to the view model, and keeps the bottom navigation, snackbar and Compose overlays in sync with
 * view-model state. Flows such as orientation, account and player results are collected in
 * lifecycleScope, while backPressedOnce, selectedTabId and isOffline are observed as LiveData. The
 * layout listener added in onCreate is removed in onDestroy. The selected-tab observer is only
 * registered in the first onResume, after onCreate has launched the menu-building coroutine.
 */
package com.belroro.mvvm.main

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.compose.player.PlayerResultController
import com.belroro.databinding.ActMainBinding
import com.belroro.dialogs.DialogHost
import com.belroro.managers.auth.YandexAuthLauncher
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.NetworkType
import com.belroro.utils.OrientationController
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.mainMenu.alternateMenuItems
import com.belroro.widget.mainMenu.defaultMenuItems
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@UnstableApi
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainViewModel>() {

    private val mainViewModel by viewModels<MainViewModel>()

    override fun getViewModel(): MainViewModel = mainViewModel

    /**
     * Computed once, on its first use inside the layout listener, and reused on every later layout
     * pass.
     */
    private val isTablet by lazy { DeviceHelper.getDeviceType(this) == DeviceType.TABLET }

    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private lateinit var binding: ActMainBinding
    /**
     * Holds the exit hint currently on screen, so that a new back-press trigger can dismiss it
     * before showing a fresh one.
     */
    private var snackbar: Snackbar? = null
    /**
     * Ensures selectedTabId is observed only once per activity instance. Without it, every resume
     * would attach one more observer.
     */
    private var isSelectedTabObserved = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result to the account's auth strategy, which decides whether the
        // result is its own.
        mainViewModel.accountManager.authStrategy.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher is registered in onCreate, before the activity is started, and kept in a
        // shared holder so other code can start Yandex sign-in. Its results go to
        // YandexAuthLauncher.resultCallback.
        YandexAuthLauncher.resultLauncher =
            registerForActivityResult(YandexAuthSdk.create(YandexAuthOptions(this)).contract) {
                YandexAuthLauncher.resultCallback(it)
            }

        binding = DataBindingUtil.setContentView<ActMainBinding>(this, R.layout.act_main).apply {
            setDataViewModel(mainViewModel)
            setViewModel(mainViewModel)
            lifecycleOwner = this@MainActivity
        }

        // The intent is handled only on a fresh start, so a recreated activity does not process
        // the same intent again. Later intents come through onNewIntent.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

        lifecycleScope.launch {
            // Orientation requests are applied only while the activity is at least STARTED.
            // collectLatest drops a pending value when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                OrientationController.orientationFlow.collectLatest { orientation ->
                    requestedOrientation = orientation
                }
            }
        }

        // The view model receives this activity's lifecycle events.
        lifecycle.addObserver(mainViewModel)

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Bottom navigation is hidden on phones while the soft keyboard covers the screen
            val rootView = binding.windowInsetsLayout.rootView
            val visibleFrame = Rect()
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            // The keyboard counts as open when more than a quarter of the root height lies below
            // the visible frame. With a height of 2000, a bottom of 1200 hides 800, which is more
            // than 500, so it is open. A bottom of 1900 hides only 100, so it is closed.
            val keyboardOpened = rootView.height - visibleFrame.bottom > rootView.height / 4
            // Tablets keep the navigation visible even while the keyboard is open.
            binding.bottomNavigation.isVisible = isTablet || !keyboardOpened
        }
        val viewTreeObserver = binding.windowInsetsLayout.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        mainViewModel.backPressedOnce.observe(this) { backPressedOnce ->
            if (backPressedOnce) {
                snackbar?.dismiss()
                val snackbarText = getString(R.string.click_back_again_to_exit)
                val tempSnackBarWithProperties = Snackbar.make(
                    binding.fragmentContainer,
                    snackbarText,
                    Snackbar.LENGTH_LONG
                ).apply {
                    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                            // Only a timeout resets the flag. A manual dismiss, such as the one at
                            // the start of this observer, leaves backPressedOnce true.
                            if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) {
                                mainViewModel.backPressedOnce.value = false
                            }
                        }
                    })
                    // Casting the layout params assumes the snackbar's parent is a
                    // CoordinatorLayout. The snackbar is positioned against the bottom navigation
                    // and centred horizontally.
                    view.layoutParams = (view.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        anchorId = R.id.bottom_navigation
                        anchorGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    }
                }

                snackbar = tempSnackBarWithProperties
                snackbar!!.show()
            }
        }

        lifecycleScope.launch {
            // Without an account the alternate menu is shown (its labels: alternateTabLabels).
            mainViewModel.accountManager.accountFlow.map { it.isEmpty() }.collectLatest { isAlternateMenu ->
                binding.bottomNavigation.menu.clear()
                // Each time the account state changes, the menu is cleared and rebuilt from one of
                // the two item lists, in list order.
                val menuItems = if (isAlternateMenu) alternateMenuItems else defaultMenuItems
                // Requires selectedTabId to already hold a value, otherwise the non-null assertion
                // throws. Re-checking the current tab keeps the selection across a rebuild.
                val actualIntSelected = mainViewModel.selectedTabId.value!!
                menuItems.forEachIndexed { index, item ->
                    val menuItem = binding.bottomNavigation.menu.add(Menu.NONE, item.id, index, item.title)
                        .setIcon(item.icon)
                    if (actualIntSelected == item.id) menuItem.isChecked = true
                }
            }
        }


        binding.composeOverlay.setContent {
            AppTheme {
                val connectionWarning = mainViewModel.isOffline
                val liveDataLifecycleOwner = LocalLifecycleOwner.current
                // Starts from the LiveData's current value, or false if it has none yet, so the
                // warning reflects known state before the first observer callback.
                val state =
                    remember {
                        mutableStateOf(
                            if (connectionWarning.isInitialized)
                                connectionWarning.value!!
                            else
                                false
                        )
                    }
                // Keyed on both the LiveData and the lifecycle owner, so the observer is removed
                // and added again if either changes. It is also removed when the composable
                // leaves.
                DisposableEffect(key1 = connectionWarning, liveDataLifecycleOwner) {
                    val observer = Observer { it: Boolean -> state.value = it }
                    connectionWarning.observe(liveDataLifecycleOwner, observer)
                    onDispose { connectionWarning.removeObserver(observer) }
                }
                val connectionLost = state.value
                if (connectionLost) {
                    // Refresh retries loading only when the network state is not NO_NETWORK.
                    InternetProblem(
                        onRefresh = {
                            if (mainViewModel.networkState.value != NetworkType.NO_NETWORK) {
                                mainViewModel.initLoading()
                            }
                        },
                    )
                }
            }
        }

        binding.composeDialogHost.setContent {
            AppTheme {
                // The activity's simple class name is used as the dialog host key.
                DialogHost(
                    hostKey = this@MainActivity.javaClass.simpleName
                )
            }
        }
        lifecycleScope.launch {
            // Player results are handled only while the activity is RESUMED.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                PlayerResultController.flow.collect { data ->
                    mainViewModel.handlePlayerResult(data)
                }
            }
        }
    }

    override fun onDestroy() {
        val viewTreeObserver = binding.windowInsetsLayout.viewTreeObserver
        // Removes the listener added in onCreate. This relies on binding and layoutListener having
        // been initialised there.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the running activity go through the same path as the launch intent.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (!isSelectedTabObserved) {
            isSelectedTabObserved = true
            mainViewModel.selectedTabId.apply {
                observe(this@MainActivity) {
                    val selectedItemId = binding.bottomNavigation.selectedItemId
                    // Assigns the id only when it differs from the current selection, so no
                    // redundant reselect is triggered.
                    if (it == null || selectedItemId != it) {
                        binding.bottomNavigation.selectedItemId = it!!
                    }
                }
            }
        }
    }

    private fun handleIntent(intentExtra: Intent) {
        var urlFromPushIntent: Intent? = intentExtra
        // A push intent is replaced by a new Intent whose only content is push_url parsed as its
        // data, or null data when the extra is missing. Any other extras are not copied over.
        if (intentExtra.getBooleanExtra("isOpenedFromPush", false)) {
            urlFromPushIntent = Intent().apply {
                val pushUrl = intentExtra.getStringExtra("push_url")
                data = if (pushUrl != null) Uri.parse(pushUrl) else null
            }
        }
        mainViewModel.handleIntent(urlFromPushIntent)
    }

    companion object {
        private val TAG: String = MainActivity::class.java.simpleName
    }
}
