package com.belroro.compose.player

import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belroro.apprestart.ProcessHealth
import com.belroro.entity.PlayBackEntity
import com.belroro.router.PLAYER_NAV_STACK_NAME
import com.belroro.utils.player.PipModeHelper
import com.belroro.widget.compose.theme.AppTheme
import com.github.terrakok.modo.stack.StackScreen
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Player host activity. It shows the player's own navigation stack (PlayerScreen and the player
 * settings screens) and handles picture-in-picture; the activity-scoped PlayerViewModel is shared
 * with PlayerScreen.
 */
class PlayerActivity : Hilt_PlayerActivity<PlayerViewModel>() {

    @Inject
    public override lateinit var processHealth: ProcessHealth

    @Inject
    @field:Named(PLAYER_NAV_STACK_NAME)
    lateinit var playerNavStack: StackScreen

    @Inject
    lateinit var pipModeHelper: PipModeHelper

    val viewModel: PlayerViewModel by viewModels()

    /**
     * Bounds of the player in the window, used as the source rect hint of picture-in-picture.
     */
    var pipRect: Rect = Rect()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is null only on a fresh start. On recreation the ViewModel already
        // holds its entity, and setting it and the orientation are skipped.
        if (savedInstanceState == null) {
            // Uses PlayBackEntity.EMPTY when no argument was passed.
            viewModel.setPlayBackEntity(intent.playBackEntity() ?: PlayBackEntity.EMPTY)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }

        // Adding the ViewModel as an observer lets it react to this activity's lifecycle.
        lifecycle.addObserver(viewModel)

        lifecycleScope.launch {
            // Collected while the activity exists, so events sent in picture-in-picture arrive too.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is PlayerEvents.OnFinishPlayer -> {
                            setResult(RESULT_OK, event.intent)
                            finish()
                        }
                        is PlayerEvents.OnUpdatePipActions -> updatePipParams(event.actions)
                        PlayerEvents.OnEnterPipMode -> enterPipMode()
                    }
                }
            }
        }

        // The brightness gesture sets this window's brightness. The first value is the state's
        // default, not a gesture, so it is skipped and the screen keeps its brightness until then.
        viewModel.state
            .map { it.gesturesControlState.brightnessValue }
            .distinctUntilChanged()
            .drop(1)
            .onEach { brightness ->
                window.attributes = window.attributes.apply { screenBrightness = brightness }
            }
            .launchIn(lifecycleScope)

        setContent {
            AppTheme {
                playerNavStack.Content(Modifier.fillMaxSize())
            }
        }
    }

    /**
     * Called by PlayerScreen whenever the player is laid out.
     */
    fun onPlayerRectChanged(bounds: androidx.compose.ui.geometry.Rect) {
        pipRect = Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
    }

    private fun buildPipParams(actions: List<RemoteAction>? = null): PictureInPictureParams {
        val builder = PictureInPictureParams.Builder()
            .setAspectRatio(Rational(16, 9))
            .setSourceRectHint(pipRect)
        if (actions != null) {
            builder.setActions(actions)
        }
        return builder.build()
    }

    private fun updatePipParams(actions: List<RemoteAction>) {
        if (pipModeHelper.pipMode.value) {
            setPictureInPictureParams(buildPipParams(actions))
        }
    }

    private fun enterPipMode() {
        // enterPictureInPictureMode throws when the system does not allow it, so the app-ops
        // state is checked first.
        if (pipModeHelper.pipMode.value && !isInPictureInPictureMode) {
            enterPictureInPictureMode(buildPipParams())
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reuses this activity for a new playback. If the intent carries no entity, nothing
        // changes.
        intent.playBackEntity()?.let { viewModel.setPlayBackEntity(it) }
    }

    @Suppress("DEPRECATION")
    private fun Intent.playBackEntity(): PlayBackEntity? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(BUNDLE_PLAYBACK_ENTITY_KEY, PlayBackEntity::class.java)
        } else {
            getParcelableExtra(BUNDLE_PLAYBACK_ENTITY_KEY)
        }

    companion object {
        const val BUNDLE_PLAYBACK_ENTITY_KEY = "BUNDLE_PLAYBACK_ENTITY_KEY"
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Leaving picture-in-picture while below STARTED means the window was dismissed, so the
        // activity finishes.
        if (!isInPictureInPictureMode && !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            finish()
        }
        viewModel.onPipModeChanged(isInPictureInPictureMode)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving the app through a user action such as Home switches playback to
        // picture-in-picture. It has to happen here, while the activity is still resumed.
        if (viewModel.canEnterPipOnLeave()) {
            enterPipMode()
        }
    }

    override fun onResume() {
        super.onResume()
        // System bars are hidden again on resume and when focus returns, since the system can
        // reveal them.
        hideSystemBars()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemBars()
        }
    }

    private fun hideSystemBars() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
