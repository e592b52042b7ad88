package com.belroro.compose.player

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import valvovia.ActivityArgDelegate
import valvovia.ActivityComponent
import valvovia.ArgFactory
import valvovia.BrightnessHelper
import valvovia.ClassHasher
import valvovia.ComposeActivityBase
import valvovia.ComposeActivityHelper
import valvovia.ComposeSectionBase
import valvovia.DeviceInfo
import valvovia.GeneralRepository
import valvovia.HealthProcessor
import valvovia.LifecycleState
import valvovia.NavOption
import valvovia.PlayBackArg
import valvovia.PlayBackEntity
import valvovia.PlayerContextListener
import valvovia.PlayerLifecycleOwner
import valvovia.PopTo
import valvovia.ScreenChannel
import valvovia.getParcelableCompat
import valvovia.hideSystemBars
import valvovia.toEntity

/**
 * Player host activity. Its component holder is created lazily and its ViewModel follows this
 * activity's lifecycle.
 */
class PlayerActivity : ComposeActivityBase(), PlayerLifecycleOwner {
    companion object {}

    /**
     * Volatile makes the double-checked read below see a fully constructed instance across
     * threads.
     */
    @Volatile
    var componentInstance: ActivityComponent? = null
    val lock = Any()
    var componentInitialized = false
    lateinit var bindingHelper: ComposeSectionBase
    lateinit var processHealth: HealthProcessor
    lateinit var brightnessHelper: BrightnessHelper
    lateinit var pipController: DeviceInfo

    init {
        addOnContextAvailableListener(
            PlayerContextListener(this, 1)
        )
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun getDefaultViewModelProviderFactory(): GeneralRepository =
        ComposeActivityHelper.activityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun processHealth(): HealthProcessor = this.processHealth

    // Lazily creates the component holder with double-checked locking.
    fun componentManager(): ActivityComponent {
        if (this.componentInstance == null) {
            synchronized(this.lock) {
                if (this.componentInstance == null) {
                    this.componentInstance = ActivityComponent(this)
                }
            }
        }
        // Cannot be null here because the block above assigns it under the lock.
        return this.componentInstance!!
    }

    /**
     * super.onCreate must run before the saved-state holder is initialised.
     */
    fun onCreateCore(bundle: Bundle?) {
        super.onCreate(bundle)
        componentManager().initSavedStateHandleHolder()
    }

    val viewModel: PlayerViewModel by viewModels()

    private val playBackArg: PlayBackArg? by ActivityArgDelegate(ArgFactory(22))

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateCore(savedInstanceState)

        // savedInstanceState is null only on a fresh start. On recreation, setting the entity,
        // screen tracking, loading and orientation are skipped.
        if (savedInstanceState == null) {
            // Uses PlayBackEntity.EMPTY when no argument was passed.
            val playBackEntity = playBackArg?.toEntity() ?: PlayBackEntity.EMPTY

            viewModel.setPlayBackEntity(playBackEntity)
            viewModel.trackScreen(ScreenChannel("/player", 2))

            if (playBackEntity.isLoaded.not()) {
                viewModel.loadPlayBackEntity(playBackEntity)
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }

        // Adding the ViewModel as an observer lets it react to this activity's lifecycle.
        lifecycle.addObserver(viewModel)
        // Collected in lifecycleScope, so collection stops when the activity is destroyed.
        viewModel.uiEvents.onEach {
            when (it) {
                is PlayerToastEvent -> Unit
                PlayerUiEvent.PlayerPlayBackErrorEvent -> finish()
                PlayerUiEvent.CloseEvent -> finish()
            }
        }.launchIn(lifecycleScope)

        ClassHasher.navEvents.onEach {
            when (it.first) {
                BelroroNavEvent.POP_BACK_STACK -> finish()
                else -> Unit
            }
        }.launchIn(lifecycleScope)

        // Window brightness is reapplied when either brightness or playing state changes.
        // distinctUntilChanged drops repeated pairs.
        combine(
            brightnessHelper.brightness,
            viewModel.playerState.map { it.isPlaying }
        ) { brightness, isPlaying ->
            brightness to isPlaying
        }.distinctUntilChanged()
            .onEach { (brightness, isPlaying) ->
                brightnessHelper.updateWindowBrightness(this@PlayerActivity, brightness, isPlaying)
            }
            .launchIn(lifecycleScope)

        setContent {
            BelroroTheme {
                BelroroSurface {
                    PlayerActivityC(
                        playerState = viewModel.playerState,
                        toastEvent = viewModel.trackToast,
                        uiState = viewModel.uiState,
                        subTitles = viewModel.subTitles,
                        listener = viewModel.controlReceiver,
                        brightnessHelper = brightnessHelper,
                        pipHelper = pipController,
                        lifecycleOwner = this@PlayerActivity,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the extras kept by the saved-state holder once the activity is gone.
        componentManager().savedStateHandleHolder?.extras = null
    }

    /**
     * Reuses this activity for a new playback. If the intent carries no PlayBackArg, nothing
     * changes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getParcelableCompat("BUNDLE_PLAYBACK_ENTITY_KEY", PlayBackArg::class.java)?.toEntity()?.let {
            viewModel.setPlayBackEntity(it)
            if (it.isLoaded.not()) viewModel.loadPlayBackEntity(it)
        }
    }

    var rect: Rect = Rect()

    var pipParams: PictureInPictureParams = PictureInPictureParams.Builder()
        .build()

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        when {
            // Leaving picture-in-picture while below STARTED is treated as the window being
            // dismissed, so the activity finishes.
            isInPictureInPictureMode.not() && lifecycle.currentState
                .isAtLeast(LifecycleState.STARTED).not() -> finish()
        }

        val model = viewModel
        if (isInPictureInPictureMode) {
            val router = model.navigation.router
            // Pops navigation to the last entry, clamped at 0. For example, 3 entries give
            // PopTo(2), while 0 or 1 entries give PopTo(0).
            val lastIndex = router.stack.current().entries.size - 1
            router.navigate(PopTo(if (lastIndex <= 0) 0 else lastIndex), *arrayOf<NavOption>())
        }
        model.uiState.update { it.copy(isInPictureInPictureMode = isInPictureInPictureMode) }

        when {
            // The control receiver is registered only while in picture-in-picture and unregistered
            // on leaving it.
            isInPictureInPictureMode -> model.broadcastReceiver.register(
                model.controlReceiver,
                IntentFilter("broadcast_control"),
                false
            )
            else -> model.broadcastReceiver.unregister(model.controlReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        // System bars are hidden again on resume and when focus returns, since the system can
        // reveal them.
        hideSystemBars()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving the app through a user action such as Home switches playback to
        // picture-in-picture.
        this.enterPictureInPictureMode(pipParams)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        when {
            hasFocus -> {
                hideSystemBars()
            }
        }
    }
}
