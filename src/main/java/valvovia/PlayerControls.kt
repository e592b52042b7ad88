/*
 * Draws a video player overlay by calling the Composer directly, and also holds stateless helpers
 * for UTF-8 decoding, view children, WAV encoding lookup and collection checks. drawPlayerOverlay
 * remembers its states in a fixed slot order and builds an outer box holding an inner
 * bottom-aligned box. Inside that inner box it places the clickable video surface, the controls
 * overlay, a buffering spinner and a progress bar. Launched and disposable effects are keyed on
 * the remembered states and on the player, and are rebuilt only when the dirty mask marks a
 * callback they capture as changed. The UTF-8 classifiers test a signed lead byte, while the
 * handlers validate the following bytes and write one or two chars.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import com.belroro.R
import com.google.protobuf.InvalidProtocolBufferException
import java.nio.ByteOrder
import java.util.SortedSet
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer

public abstract class PlayerControls {

    public companion object {
        /**
         * Mutable static that starts as null; none of the functions here read it.
         */
        @JvmField
        public var defaultPlayerStyle: PlayerStyle? = null

        /**
         * Composes the overlay for player2, taking the composer and the caller's change mask
         * int32CompatV2 as its last two arguments. Its own state lives in remembered slots, so the
         * order of rememberedValue calls below must stay the same on every pass. The callbacks are
         * handed to the effects and actions built below instead of being called here, except
         * onPlayingStateChange, which goes straight to ControlsOverlay.show.
         */
        @JvmStatic
        public fun drawPlayerOverlay(
            player2: MediaPlayer2?,
            isFullScreen: Boolean,
            isMuted: Boolean,
            onPlayingStateChange: (Boolean) -> Unit,
            onVideoTimeInMillisChange: (Long) -> Unit,
            onFullScreenToggle: () -> Unit,
            modifier: Modifier,
            onPlaybackSpeedChange: (Float) -> Unit,
            onReset: () -> Unit,
            composer: Composer,
            int32CompatV2: Int
        ) {
            // Opens the restart group closed after the body; its key must stay fixed so the
            // runtime can match this call across recompositions.
            composer.startRestartGroup(-655356253)
            // Each parameter gets its own change bits in the dirty mask
            val dirty = int32CompatV2 or
                (if (composer.changedInstance(player2)) 4 else 2) or
                (if (composer.changed(isFullScreen)) 32 else 16) or
                (if (composer.changed(isMuted)) 256 else 128) or
                (if (composer.changedInstance(onPlayingStateChange)) 2048 else 1024) or
                (if (composer.changedInstance(onVideoTimeInMillisChange)) 16384 else 8192) or
                (if (composer.changedInstance(onFullScreenToggle)) 131072 else 65536) or
                (if (composer.changed(modifier)) 1048576 else 524288) or
                (if (composer.changedInstance(onPlaybackSpeedChange)) 8388608 else 4194304) or
                (if (composer.changedInstance(onReset)) 67108864 else 33554432)

            // The mask keeps bit 0 plus the "unchanged" bit of each parameter (2, 16, 128 …
            // 33554432, which sum to 38347922). Any changed parameter sets its higher bit instead,
            // which breaks the match, so the result goes to shouldExecute together with bit 0.
            if (composer.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
                // rememberedValue returns Composer.Empty for a slot never written, so each block
                // below builds its object once and stores it with updateRememberedValue.
                val empty = Composer.Empty

                // Fraction drawn by the linear bar at the bottom; it starts at 0 and is also
                // handed to PlaybackProgressEffect.
                var progressValue: Any? = composer.rememberedValue()
                if (progressValue === empty) {
                    progressValue = ParcelableFloatState(0.0f)
                    composer.updateRememberedValue(progressValue)
                }
                val progress = progressValue as ParcelableFloatState

                // Starts true, so the first pass already takes the spinner branch further down.
                var bufferingValue: Any? = composer.rememberedValue()
                if (bufferingValue === empty) {
                    bufferingValue = SnapshotStates.mutableStateOf(true)
                    composer.updateRememberedValue(bufferingValue)
                }
                val isBuffering: ReadableState = bufferingValue as MutableBooleanState

                // Starts false; nothing here reads it except PlaybackProgressEffect.
                var endedValue: Any? = composer.rememberedValue()
                if (endedValue === empty) {
                    endedValue = SnapshotStates.mutableStateOf(false)
                    composer.updateRememberedValue(endedValue)
                }
                val endedState = endedValue as MutableBooleanState

                // The outer layout node carries the caller's modifier and top-start alignment; it
                // stays open until the second endNode near the end.
                val outerPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val outerHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = composer.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // A node is created only while inserting; later passes reuse the existing node,
                // and the setters below update it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Each NodeUpdater.set applies one value to the current node; the modifier is set
                // last, after the policy, locals, key hash and init hook.
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(outerPolicy, setMeasurePolicy, composer)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(outerLocals, setLocalMap, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(outerHash, setKeyHash, composer)
                val applyOnEnter = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.init(applyOnEnter, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(outerModifier, setModifier, composer)

                // Starts true, so controls show at first; it keys the visibility effect and is
                // shared by the tap-to-toggle action and ControlsClickAction.
                var controlsValue: Any? = composer.rememberedValue()
                if (controlsValue === empty) {
                    controlsValue = SnapshotStates.mutableStateOf(true)
                    composer.updateRememberedValue(controlsValue)
                }
                val controlsVisible = controlsValue as MutableBooleanState

                var playingValue: Any? = composer.rememberedValue()
                if (playingValue === empty) {
                    // Seeded from player2.isPlaying() on first composition only, or null without a
                    // player; a later player swap does not reseed it here.
                    playingValue = SnapshotStates.mutableStateOf(if (player2 != null) player2.isPlaying() else null)
                    composer.updateRememberedValue(playingValue)
                }
                val isPlayingState: ReadableState = playingValue as MutableBooleanState

                val controlsShown = controlsVisible.value as Boolean
                // The launched effect below is keyed on the visibility value, so it restarts each
                // time controlsShown flips; the effect object itself is remembered once.
                var visibilityEffect: Any? = composer.rememberedValue()
                if (visibilityEffect === empty) {
                    visibilityEffect = ControlsVisibilityEffect(controlsVisible, null, 1)
                    composer.updateRememberedValue(visibilityEffect)
                }
                Effects.launchedEffect(controlsShown, visibilityEffect as Function2<*, *, *>, composer)

                val playing = isPlayingState.value as Boolean?
                val progressChanged = ((dirty and 0xe000000) == 67108864) or composer.changedInstance(player2)
                var progressEffect: Any? = composer.rememberedValue()
                if (progressChanged || progressEffect === empty) {
                    val effect = PlaybackProgressEffect(player2, onReset, isPlayingState, progress, endedState, null, 12)
                    composer.updateRememberedValue(effect)
                    progressEffect = effect
                }
                // Keyed on the playing value, so the progress effect restarts whenever that value
                // changes.
                Effects.launchedEffect(playing, progressEffect as Function2<*, *, *>, composer)

                val buffering = isBuffering.value as Boolean
                // toggleBits isolates onFullScreenToggle's slot; 131072 there means the callback
                // changed, so both effects that capture it are rebuilt.
                val toggleBits = dirty and 0x70000
                var bufferingEffect: Any? = composer.rememberedValue()
                if (toggleBits == 131072 || bufferingEffect === empty) {
                    bufferingEffect = BufferingEffect(onFullScreenToggle, isBuffering, null, 2)
                    composer.updateRememberedValue(bufferingEffect)
                }
                // Restarts whenever the buffering flag flips.
                Effects.launchedEffect(buffering, bufferingEffect as Function2<*, *, *>, composer)

                val listenerChanged = (toggleBits == 131072) or composer.changedInstance(player2)
                var listenerEffect: Any? = composer.rememberedValue()
                if (listenerChanged || listenerEffect === empty) {
                    val effect = PlayerListenerEffect(player2, isPlayingState, onFullScreenToggle, isBuffering, 9)
                    composer.updateRememberedValue(effect)
                    listenerEffect = effect
                }
                // Keyed on player2, so a new player disposes the previous setup before the new one
                // runs; the lambda is rebuilt when player2 or onFullScreenToggle changes.
                Effects.disposableEffect(player2, listenerEffect as Function1<*, *>, composer)

                // The inner box fills the outer one and aligns its children bottom-center, which
                // puts the progress bar along the bottom; it reuses the outer box's node factory
                // and setters.
                val innerAlignment = Alignments.bottomCenter
                val emptyModifier = Modifier
                val innerModifier = emptyModifier.fillMaxSize()
                val innerPolicy = BoxLayout.measurePolicy(innerAlignment, false)
                val innerHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = composer.materialize(innerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(innerPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(innerLocals, setLocalMap, composer)
                // Takes the key-hash setter and the init hook in one call, where the outer box
                // used two separate NodeUpdater steps.
                SharedOutlines.setKeyHashAndInit(innerHash, composer, setKeyHash, composer, applyOnEnter)
                NodeUpdater.set(innerMaterialized, setModifier, composer)

                // Remembered once, because it captures only controlsVisible.
                var toggleAction: Any? = composer.rememberedValue()
                if (toggleAction === empty) {
                    toggleAction = ToggleControlsAction(controlsVisible, 19)
                    composer.updateRememberedValue(toggleAction)
                }
                // The caller's modifier is applied again here, inside the outer box, together with
                // a click handler that toggles the controls.
                val surfaceModifier = modifier.then(ClickModifiers.clickable(emptyModifier, toggleAction as Function0<*>))

                var surfaceValue: Any? = composer.rememberedValue()
                // Built with the first player2 only; later players are switched in by the
                // comparison below, not by building a new state.
                if (surfaceValue === empty) {
                    surfaceValue = PlayerSurfaceState(player2)
                    composer.updateRememberedValue(surfaceValue)
                }
                val surfaceState = surfaceValue as PlayerSurfaceState
                // A player whose application looper is not the main looper goes to
                // throwIllegalArgument, and the function returns before any listener is attached.
                if (player2 != null) {
                    if (player2.getApplicationLooper() != Looper.getMainLooper()) {
                        ArgumentErrors.throwIllegalArgument("Only players which are accessed on the main thread are supported.")
                        return
                    }
                }
                // When the stored player differs from player2, the steps run in this order: store
                // the new player, detach the surface listener from the old one, detach the old
                // tracker's listener, build a tracker for the new player, then attach the
                // listener. With player2 null nothing is attached and the surface is marked
                // Invisible.
                val currentPlayer = surfaceState.playerState.value as MediaPlayer2?
                if (player2 !== currentPlayer) {
                    surfaceState.playerState.value = player2
                    val trackerState = surfaceState.trackerState
                    val listener = surfaceState.listener
                    if (currentPlayer != null) {
                        currentPlayer.removeListener(listener)
                    }
                    val tracker = trackerState.value as PlayerTracker?
                    if (tracker != null) {
                        tracker.player.removeListener(tracker.listener)
                    }
                    trackerState.value = if (player2 != null) PlayerTracker(player2) else null
                    if (player2 != null) {
                        player2.addListener(listener)
                    }
                    if (player2 == null) {
                        surfaceState.visibilityState.value = SurfaceVisibility.Invisible
                    }
                }
                // Draws the video surface from surfaceState with the clickable modifier; the
                // remaining arguments are fixed values.
                VideoSurfaces.show(surfaceState, surfaceModifier, null, null, 0L, false, null, false, false, composer, 0)

                val controlsModifier = emptyModifier.fillMaxSize()
                // onPlaybackSpeedChange owns the 0x1c00000 slot; 8388608 there marks it changed,
                // which rebuilds the click action.
                val speedChanged = (dirty and 0x1c00000) == 8388608
                var clickAction: Any? = composer.rememberedValue()
                if (speedChanged || clickAction === empty) {
                    clickAction = ControlsClickAction(onPlaybackSpeedChange, controlsVisible, 3)
                    composer.updateRememberedValue(clickAction)
                }
                val onControlsClick = clickAction as Function0<*>
                // Rebuilt when player2 changes or when onVideoTimeInMillisChange's slot (0xe000)
                // holds its changed value 16384.
                val seekChanged = composer.changedInstance(player2) or ((dirty and 0xe000) == 16384)
                var seekAction: Any? = composer.rememberedValue()
                if (seekChanged || seekAction === empty) {
                    seekAction = SeekAction(6, player2, onVideoTimeInMillisChange)
                    composer.updateRememberedValue(seekAction)
                }
                val onSeek = seekAction as Function1<*, *>
                // Repacks dirty bits into ControlsOverlay's mask. Shifting right by 3 moves
                // isFullScreen's bits 4-5 into 0xe and isMuted's bits 7-8 into 0x70. Shifting left
                // by 6 moves onPlayingStateChange's bits 10-11 into 0x70000, and 0x180 is always
                // set. Example: a changed isFullScreen sets dirty bit 32, which becomes 4 after
                // the shift.
                val shifted = dirty shr 3
                ControlsOverlay.show(
                    isFullScreen, isMuted, controlsModifier, onControlsClick, onSeek, onPlayingStateChange, composer,
                    (shifted and 0x70) or ((shifted and 0xe) or 0x180) or (0x70000 and (dirty shl 6))
                )

                // The spinner is drawn only while buffering: centered in the inner box, sized by
                // the icon_size_36dp resource, white over black at 24% alpha.
                if (isBuffering.value as Boolean) {
                    // Each branch has its own replace-group key, so switching between spinner and
                    // no spinner replaces the group instead of mismatching slots; the else branch
                    // opens an empty group for the same reason.
                    composer.startReplaceGroup(-280332741)
                    val spinnerModifier = emptyModifier.size(DimenResources.dimension(R.dimen.icon_size_36dp, composer).dp)
                    val center = Alignments.center
                    ProgressIndicators.circular(
                        BoxScopeImpl.INSTANCE.align(spinnerModifier, center), Palette.WHITE, 0.0f,
                        ColorAlpha.withAlpha(0.24f, Palette.BLACK), 0, composer, 0, 20
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-280002157)
                    composer.endReplaceGroup()
                }
                // The bar is full width and 2dp high, white over black at 40% alpha, filled to the
                // remembered progress fraction.
                val progressFraction = progress.floatValue()
                val barModifier = emptyModifier.fillMaxWidth().height(2.0.dp)
                val trackColor = ColorAlpha.withAlpha(0.4f, Palette.BLACK)
                ProgressIndicators.linear(progressFraction, barModifier, Palette.WHITE, trackColor, 2, composer, 48)
                // Closes the inner box node, then the outer one.
                composer.endNode()
                composer.endNode()
            } else {
                // Nothing relevant changed, so the whole group is skipped and the previous output
                // is kept.
                composer.skipToGroupEnd()
            }

            // endRestartGroup returns null when no restart is needed; otherwise its block re-runs
            // this function with the same arguments and the original int32CompatV2.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = PlayerOverlayRestart(
                    player2, isFullScreen, isMuted, onPlayingStateChange, onVideoTimeInMillisChange,
                    onFullScreenToggle, modifier, onPlaybackSpeedChange, onReset, int32CompatV2
                )
            }
        }

        // UTF-8 decoding helpers: a lead byte decides the sequence length
        @JvmStatic
        public fun isOneByte(value: Byte): Boolean {
            // Bytes 0x00-0x7F are non-negative as signed bytes and decode to one char each.
            return value >= 0
        }

        @JvmStatic
        public fun handleOneByte(value: Byte, chars: CharArray, index: Int) {
            // Expects a non-negative byte; the char equals its value, e.g. 65 gives 'A'.
            chars[index] = value.toInt().toChar()
        }

        @JvmStatic
        public fun isTwoBytes(value: Byte): Boolean {
            // True for signed values below -32, i.e. bytes up to 0xDF. Continuation bytes
            // 0x80-0xBF also pass, and handleTwoBytes rejects them through its -62 bound.
            return value < -32
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        public fun handleTwoBytes(first: Byte, second: Byte, chars: CharArray, index: Int) {
            // Rejects overlong encodings and missing continuation bytes
            if (first < -62 || isNotTrailingByte(second)) {
                throw InvalidProtocolBufferException.b()
            }
            // Keeps the low 5 bits of the lead byte and the low 6 bits of the trailer. Example:
            // 0xC3 0xA9 gives (3 shl 6) or 0x29 = 0xE9.
            chars[index] = (((first.toInt() and 0x1f) shl 6) or (second.toInt() and 0x3f)).toChar()
        }

        @JvmStatic
        public fun isThreeBytes(value: Byte): Boolean {
            // True below -16, i.e. bytes up to 0xEF, so smaller lead bytes also pass and shorter
            // forms must be ruled out before this test.
            return value < -16
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        public fun handleThreeBytes(first: Byte, second: Byte, third: Byte, chars: CharArray, index: Int) {
            // Rejects overlong encodings and surrogate code points
            if (isNotTrailingByte(second) ||
                first.toInt() == -32 && second < -96 ||
                first.toInt() == -19 && second >= -96 ||
                isNotTrailingByte(third)
            ) {
                throw InvalidProtocolBufferException.b()
            }
            // -32 is lead 0xE0 with a second byte below 0xA0, and -19 is lead 0xED with a second
            // byte from 0xA0. Example: 0xE2 0x82 0xAC gives (2 shl 12) or (2 shl 6) or 0x2C =
            // 0x20AC.
            chars[index] = (((first.toInt() and 0xf) shl 12) or ((second.toInt() and 0x3f) shl 6) or (third.toInt() and 0x3f)).toChar()
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        public fun handleFourBytes(first: Byte, second: Byte, third: Byte, fourth: Byte, chars: CharArray, index: Int) {
            // After the trailer check, second+112 lies in -16..47 for 0x80..0xBF, and first shl 28
            // adds 0 for 0xF0, 1-3 in the top nibble for 0xF1-0xF3 and 4 for 0xF4. Shifting right
            // by 30 gives non-zero when the sum is negative (0xF0 with second below 0x90) or at
            // least 0x40000000 (0xF4 with second from 0x90, or any lead above 0xF4).
            if (isNotTrailingByte(second) ||
                ((second + 112 + (first.toInt() shl 28)) shr 30) != 0 ||
                isNotTrailingByte(third) ||
                isNotTrailingByte(fourth)
            ) {
                throw InvalidProtocolBufferException.b()
            }
            val codePoint = ((first.toInt() and 7) shl 18) or
                ((second.toInt() and 0x3f) shl 12) or
                ((third.toInt() and 0x3f) shl 6) or
                (fourth.toInt() and 0x3f)
            // Splits the supplementary code point into a surrogate pair
            chars[index] = ((codePoint ushr 10) + 55232).toChar()
            // Example: U+1F600 gives 0x7D + 55232 = 0xD83D and 0x200 + 56320 = 0xDE00; index + 1
            // must also fit in chars.
            chars[index + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        }

        @JvmStatic
        public fun firstChild(group: ViewGroup): View? {
            // An empty group is reported as an index-out-of-bounds error.
            return group[0]
        }

        @JvmStatic
        public fun childrenOf(group: ViewGroup): ViewGroupChildren {
            return ViewGroupChildren(group)
        }

        // Maps a WAV format tag and bit depth to a PCM encoding
        @JvmStatic
        public fun pcmEncodingFor(formatType: Int, bitsPerSample: Int): Int {
            // Tags 1 and 65534 fall through to MediaUtil.pcmEncoding with little-endian order. Tag
            // 3 yields 4 only at 32 bits and 0 otherwise, and every other tag yields 0; e.g. (3,
            // 24) returns 0.
            if (formatType != 1) {
                if (formatType == 3) {
                    return if (bitsPerSample == 32) 4 else 0
                }
                if (formatType != 65534) {
                    return 0
                }
            }
            return MediaUtil.pcmEncoding(bitsPerSample, ByteOrder.LITTLE_ENDIAN)
        }

        @JvmStatic
        public fun isNotTrailingByte(value: Byte): Boolean {
            // True for every byte outside -128..-65 (0x80-0xBF), including all non-negative bytes.
            return value > -65
        }

        @JvmStatic
        public fun isFlexible(position: FlexibilityPosition): Boolean {
            return position != FlexibilityPosition.INFLEXIBLE
        }

        @JvmStatic
        public fun toOneBasedCode(value: Int): Int {
            // Shifts 0..4 up by one; anything else, negatives included, maps to 0, e.g. 7 gives 0.
            return when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        @JvmStatic
        public fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
            // Checks only the first count slots and stops at the first null; a count of 0 or less
            // checks nothing, and a count above the array size throws
            // ArrayIndexOutOfBoundsException.
            for (index in 0 until count) {
                if (elements[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        @JvmStatic
        public fun hasSameComparator(comparator: Comparator<*>, elements: Collection<*>): Boolean {
            val other: Comparator<*>?
            if (elements is SortedSet<*>) {
                other = elements.comparator() ?: NaturalOrder.INSTANCE
            } else {
                if (elements !is SortedCollection) {
                    return false
                }
                other = elements.comparator
            }
            return comparator == other
        }
    }

}
