/*
 * Collects unrelated helpers for a media app: sniffing MP4 headers and parsing motion-photo XMP
 * metadata, Compose screens for player controls, toggles, catalogue, list items and download rows,
 * JS handler error builders, and small Android platform wrappers. The XMP path runs parseXmpOrNull
 * → parseXmp → parseContainerDirectory, and all three share the tag arrays declared below. Each
 * composable follows the same restart-group pattern: fold per-parameter change bits into a dirty
 * mask, then either emit the layout or skip to the group end, then register a restart block that
 * re-invokes it with the original arguments. File-level values are created once and are only read
 * by the functions shown.
 */
package valvovia

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import com.belroro.repositories.models.VideoType

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import nsk.ads.sdk.library.common.logs.Logger2
import androidx.compose.ui.node.ComposeUiNode
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.fonts.Font
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextPaint
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.media3.common.ParserException
import com.belroro.R
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.ParsableByteArray
import com.dorsaren.core.webview.handlers.JsHandlerError
import java.io.StringReader
import java.net.URLDecoder
import java.time.Duration
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import org.w3c.dom.Node
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

val EMPTY_LAYOUT_MODIFIER: LayoutModifierLambda = LayoutModifierLambda(13)
val EMPTY_PARAMS_HOLDER: ParamsHolderLambda = ParamsHolderLambda(14)
/**
 * Composable lambdas built once with fixed keys and tracking off, so every composition that uses
 * them shares the same instance.
 */
val FIRST_SINGLETON: ComposableLambda = composableLambdaInstance(441944965, false, FirstSingletonContent(3))
val SECOND_SINGLETON: ComposableLambda = composableLambdaInstance(-1270707290, false, SecondSingletonContent(16))
val THIRD_SINGLETON: ComposableLambda = composableLambdaInstance(2079478596, false, ThirdSingletonContent())
val FOURTH_SINGLETON: ComposableLambda = composableLambdaInstance(-1800547483, false, FourthSingletonContent(15))
val EMPTY_CACHE: NonNegativeValidator = NonNegativeValidator(5)

/**
 * 0 and 8 are View.VISIBLE and View.GONE, so hiding a view also removes it from layout rather than
 * leaving an empty gap.
 */
fun setViewVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) 0 else 8
}

val TRACK_TYPE_CODES: IntArray = intArrayOf(13, 15, 14)
/**
 * Each entry is compared against each compatible brand word in hasMotionPhotoBoxes, and any match
 * counts as a supported brand.
 */
val KNOWN_BOX_TYPES: IntArray = intArrayOf(
    1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593,
    1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718,
    862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
    1297305174, 1684175153, 1769172332, 1885955686
)
/**
 * Searched in order. In parseXmp the first tag present on a description decides, and in
 * hasMotionPhotoFlag any one of them set to "1" is enough.
 */
val MOTION_PHOTO_TAGS: Array<String> = arrayOf("Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo")
/**
 * The first tag present supplies the timestamp, and a value of -1 leaves it unset.
 */
val PRESENTATION_TIMESTAMP_TAGS: Array<String> = arrayOf("Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs")
/**
 * The first tag present supplies the offset of the embedded video, which becomes the second
 * container item.
 */
val MICRO_VIDEO_OFFSET_TAGS: Array<String> = arrayOf("Camera:MicroVideoOffset", "GCamera:MicroVideoOffset")

// Sniffs the leading MP4 boxes: succeeds when a compatible brand is found and the fragmentation matches.
fun hasMotionPhotoBoxes(input: ExtractorInput, allowAdditionalAtomTypes: Boolean, allowOtherBrandTypes: Boolean): Boolean {
    val length = input.length
    val hasLength = length != -1L
    // The search window is the whole input when its length is known and at most 4096 bytes, and
    // otherwise 4096. For example, a 2000-byte input gives 2000, and an unknown length gives 4096.
    var peekBufferLength = if (hasLength && length <= 4096) length.toInt() else 4096
    var foundHeadBoxType = false
    var isFragmented = false
    // One reusable buffer holds both the 8- or 16-byte box headers and the body of the brand box.
    // reset resizes it for each use.
    var parsableBuffer = ParsableByteArray(64)

    var bytesSearched = 0
    while (bytesSearched < peekBufferLength) {
        parsableBuffer.reset(8)
        // With end of input allowed, a short read returns false instead of throwing, so a
        // truncated file just ends the scan.
        if (!input.peekFully(parsableBuffer.data, 0, 8, true)) {
            break
        }
        var atomSize = parsableBuffer.readUnsignedInt()
        var atomType = parsableBuffer.readInt()
        var atomHeaderBytesRead = 8
        // A 32-bit size of 1 means a 64-bit size follows the type. The header then counts as 16
        // bytes, and the next 8 bytes are read as a long.
        if (atomSize == 1L) {
            atomHeaderBytesRead = 16
            input.peekFully(parsableBuffer.data, 8, 8)
            parsableBuffer.setLimit(atomHeaderBytesRead)
            atomSize = parsableBuffer.readLong()
        } else if (atomSize == 0L) {
            val endPosition = input.length
            if (endPosition != -1L) {
                atomSize = endPosition - input.peekPosition + atomHeaderBytesRead
            }
        }
        // A size smaller than its own header cannot be valid, so the whole check fails.
        if (atomSize < atomHeaderBytesRead) {
            return false
        }
        bytesSearched += atomHeaderBytesRead
        // The body of this box type is not skipped. Its size is added to the window so its child
        // boxes are scanned next. For example, window 4096 plus size 10000 in an 8000-byte file is
        // capped to 8000.
        if (atomType == 1836019574) {
            peekBufferLength += atomSize.toInt()
            if (hasLength && peekBufferLength > length) {
                peekBufferLength = length.toInt()
            }
            continue
        }
        // Seeing either of these box types marks the input as fragmented and ends the scan. The
        // result then depends on allowAdditionalAtomTypes.
        if (atomType == 1836019558 || atomType == 1836475768) {
            isFragmented = true
            break
        }
        // Only a box whose body ends inside the window is examined or skipped. Otherwise the scan
        // stops at the else branch and decides with what it has found so far.
        if (bytesSearched + atomSize - atomHeaderBytesRead < peekBufferLength) {
            val atomDataSize = (atomSize - atomHeaderBytesRead).toInt()
            bytesSearched += atomDataSize
            // For the brand box, peekFully moves the peek position past the body. That is why only
            // other box types need advancePeekPosition.
            if (atomType == 1718909296) {
                if (atomDataSize < 8) {
                    return false
                }
                parsableBuffer.reset(atomDataSize)
                input.peekFully(parsableBuffer.data, 0, atomDataSize)
                // The body is read as 4-byte words. A 16-byte body gives 4 words: word 0 is
                // compared, word 1 is skipped, and words 2 and 3 are compared.
                val compatibleBrandCount = atomDataSize / 4
                for (i in 0 until compatibleBrandCount) {
                    if (i == 1) {
                        parsableBuffer.skipBytes(4)
                    } else {
                        val compatibleBrand = parsableBuffer.readInt()
                        // Compares only the upper 24 bits of the brand word against a fixed value.
                        // When allowOtherBrandTypes is set, one extra full-word value is also
                        // accepted.
                        var hasMetaWithHandler = (compatibleBrand ushr 8) == 3368816
                        if (allowOtherBrandTypes && compatibleBrand == 1751476579) {
                            hasMetaWithHandler = true
                        }
                        if (!hasMetaWithHandler) {
                            var isKnownBrand = false
                            val knownBoxTypesLength = KNOWN_BOX_TYPES.size
                            for (brandIndex in 0 until knownBoxTypesLength) {
                                if (KNOWN_BOX_TYPES[brandIndex] == compatibleBrand) {
                                    isKnownBrand = true
                                    break
                                }
                            }
                            // An unmatched word moves on to the next word. The first match sets
                            // foundHeadBoxType and stops the word loop.
                            if (!isKnownBrand) {
                                continue
                            }
                        }
                        foundHeadBoxType = true
                        break
                    }
                }
                // A brand box with no acceptable word fails at once, without scanning later boxes.
                if (!foundHeadBoxType) {
                    return false
                }
            } else if (atomDataSize != 0) {
                input.advancePeekPosition(atomDataSize)
            }
        } else {
            break
        }
    }
    // Needs a matched brand, and fragmentation must equal allowAdditionalAtomTypes. For example, a
    // matched brand with a fragmentation box present returns false when allowAdditionalAtomTypes
    // is false.
    return foundHeadBoxType && allowAdditionalAtomTypes == isFragmented
}

fun ofFloatAlpha(alpha: Float): AlphaValue {
    return AlphaValue(alpha, false, null)
}

/**
 * The else branch covers both a null type and any other constant, and both map to null.
 */
fun mapToProfileAction(type: ProfileActionType?): ProfileAction? {
    return when (type) {
        ProfileActionType.CreateKidProfile -> ProfileAction.CreateKidProfile
        ProfileActionType.SwitchToAdult -> ProfileAction.SwitchToAdult
        ProfileActionType.Undefined -> ProfileAction.Undefined
        else -> null
    }
}

/**
 * Generic handler errors use code 1001. Only unknown segment ids use 1002.
 */
fun errorFromMessage(message: String): JsHandlerError {
    return JsHandlerError(null, 1001, message, 1, null)
}

/**
 * The message is the exception's simple class name, a space, then PluralFormatter's description of
 * it.
 */
fun errorFromThrowable(e: Throwable): JsHandlerError {
    return JsHandlerError(null, 1001, e.javaClass.simpleName + ' ' + PluralFormatter.describe(e), 1, null)
}

fun unknownSegmentError(segmentId: String, context: String): JsHandlerError {
    return JsHandlerError(null, 1002, "Unknown segmentId=$segmentId. Context: $context", 1, null)
}

/**
 * Lays out a row with backward, play/pause and forward buttons. Two spacers of equal weight 1
 * split the free width, so the middle button stays centred between the outer ones.
 */
fun playerOverlay(player: MediaPlayer2?, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-739312897)
    var dirty = changed
    // Each parameter has two bits in changed. When the caller leaves them at zero, the composer is
    // asked directly and records 0b100 for changed or 0b10 for same. The modifier uses the next
    // pair, at 0b100000 and 0b10000.
    if (changed and 0b110 == 0) {
        dirty = (if (composer.changedInstance(player)) 0b100 else 0b10) or changed
    }
    if (changed and 0b110000 == 0) {
        dirty = dirty or if (composer.changed(modifier)) 0b100000 else 0b10000
    }
    // With both parameters reported the same, dirty is 0b10010, the comparison is false, and the
    // body runs only if the composer cannot skip.
    if (composer.shouldExecute(dirty and 0b10011 != 0b10010, dirty and 0b1)) {
        // A null player registers a restart with flag 1 and returns before any node is started, so
        // there is no endNode to balance here.
        if (player == null) {
            composer.endRestartGroup()?.block = PlayerOverlayRestart(player, modifier, changed, 1)
            return
        }
        // Row measure policy, composite key, locals and modifier are gathered before the node is
        // created. The set calls below push them into that node in this order.
        val scope = BoxPolicyHolder.rowPolicy(AlignmentTokens.start, MultiTypeHelper.top, composer, 0)
        val currentCompositeKeyHashCode = composer.compoundKeyHash.hashCode()
        val slots = composer.currentCompositionLocalMap
        val targetHandleColumn1 = CloseableUtils.materializeModifier(composer, modifier)

        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        // On first composition a new layout node is created. On recomposition the existing one is
        // reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }

        NodeUpdater.set(scope, ComposeUiNode.SetMeasurePolicy, composer)
        NodeUpdater.set(slots, ComposeUiNode.SetResolvedCompositionLocals, composer)
        NodeUpdater.set(currentCompositeKeyHashCode, ComposeUiNode.SetCompositeKeyHash, composer)
        NodeUpdater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        NodeUpdater.set(targetHandleColumn1, ComposeUiNode.SetModifier, composer)

        // Only the player's bits are forwarded to each button as its first parameter's change
        // info.
        val childChanged = dirty and 0b1110
        ComposeScreensKt.PlayerBackwardButton(player, null, composer, childChanged)
        ComposeSupportKt.spacer(composer, RowContentScope.weight(RowContentScope.instance, Modifier, 1f))
        PlayerPlayPauseKt.PlayerPlayPauseButton(player, null, composer, childChanged)
        ComposeSupportKt.spacer(composer, RowContentScope.weight(RowContentScope.instance, Modifier, 1f))
        PlayerForwardKt.PlayerForwardButton(player, null, composer, childChanged)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block re-invokes with the caller's original changed value, not the computed
    // dirty mask.
    composer.endRestartGroup()?.block = PlayerOverlayRestart(player, modifier, changed, 2)
}

/**
 * The bits in defaults say which parameters the caller left at their defaults. Bit 4 means the
 * modifier and bit 8 means enabled.
 */
fun toggleButton(changed: Int, defaults: Int, label: String, onClick: Function0<Unit>, composer: Composer, modifier: Modifier, enabled: Boolean) {
    composer.startRestartGroup(-418073697)
    var dirty = changed
    if (changed and 6 == 0) {
        dirty = (if (composer.changed(label)) 4 else 2) or changed
    }
    if (changed and 48 == 0) {
        dirty = dirty or if (composer.changedInstance(onClick)) 32 else 16
    }
    // A defaulted modifier is treated as unchanging (384 covers both of its bits), so the composer
    // is not asked about it.
    val defaultModifierApplied = (defaults and 4) != 0
    if (defaultModifierApplied) {
        dirty = dirty or 384
    } else if (changed and 384 == 0) {
        dirty = dirty or if (composer.changed(modifier)) 256 else 128
    }
    val defaultEnabledApplied = (defaults and 8) != 0
    if (defaultEnabledApplied) {
        dirty = dirty or 3072
    } else if (changed and 3072 == 0) {
        dirty = dirty or if (composer.changed(enabled)) 2048 else 1024
    }

    var finalModifier = modifier
    var finalEnabled = enabled

    // Worked example: label changed (4), onClick same (16), modifier same (128), enabled changed
    // (2048) gives 2196. 2196 & 1171 = 144, which is not 1170, so the body runs. With all four the
    // same, dirty is 1170 and the body can be skipped.
    if (composer.shouldExecute(dirty and 1171 != 1170, dirty and 1)) {
        if (defaultModifierApplied) {
            finalModifier = Modifier
        }
        if (defaultEnabledApplied) {
            finalEnabled = true
        }
        // 8190 clears bit 0 and keeps the twelve change bits above it for the four parameters
        // passed on.
        val changed_recalculated = dirty and 8190
        MiscUtils.drawToggleButton(changed_recalculated, 48, label, onClick, composer, finalModifier, null, null, finalEnabled)
    } else {
        composer.skipToGroupEnd()
    }
    // When the body was skipped, finalModifier and finalEnabled still hold the passed values, so
    // the restart keeps what the caller supplied.
    composer.endRestartGroup()?.block = ComposableBinder(label, onClick, finalModifier, finalEnabled, changed, defaults, 0)
}

fun catalogueContent(vk: CatalogueTvScreenState, onAction: Function1<CatalogueAction, Unit>, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-759969963)
    val changed1 = changed or (if (composer.changedInstance(vk)) 4 else 2)
    val changed2 = changed1 or if (composer.changedInstance(onAction)) 32 else 16
    // The modifier's bits are forced to 384 without asking the composer, so a new modifier never
    // triggers recomposition on its own.
    val changed3 = changed2 or 384
    val appliedModifier: Modifier
    if (composer.shouldExecute(changed3 and 0b10010011 != 0b10010010, changed3 and 1)) {
        val contentColor = ColorTokens.surface
        val total = composableLambda(composer, -1738950255, true, CatalogueContentBody(vk, onAction, 0))
        // The surface is given a fresh Modifier rather than the argument, and that value is what
        // the restart block stores on this path.
        appliedModifier = Modifier
        ResultUtils.surface(appliedModifier, null, contentColor, 0L, null, 0f, total, composer, 1572870, 58)
    } else {
        composer.skipToGroupEnd()
        appliedModifier = modifier
    }
    composer.endRestartGroup()?.block = ComposeContentLambda3(vk, onAction, appliedModifier, changed, 11)
}

/**
 * Remembers a dismiss callback and an enabled-state lambda, then hands both to AnimationBuilder
 * with the modifier.
 */
fun dismissibleAction(changed: Int, onDismiss: Function0<Unit>, composer: Composer, modifier: Modifier, enabled: Boolean) {
    composer.startRestartGroup(-776938742)
    // Only enabled and modifier are compared. onDismiss adds no bits, so a new onDismiss alone
    // does not replace the remembered callback.
    val dirty = (if (composer.changed(enabled)) 4 else 2) or changed or (if (composer.changed(modifier)) 256 else 128)
    if (composer.shouldExecute(dirty and 0b10010011 != 0b10010010, dirty and 1)) {
        // True only when enabled's bit pair is exactly 4, meaning the composer reported it
        // changed.
        val enabledChanged = dirty and 0b1110 == 4
        // The two rememberedValue reads take consecutive slots. Swapping their order would hand
        // each value the other's stored object.
        val call = composer.rememberedValue()
        // Built on first composition, when the slot is EmptySlotHolder.EMPTY, or after enabled
        // changes. Otherwise the stored instance is reused.
        val rememberedValue = if (enabledChanged || call === EmptySlotHolder.EMPTY) {
            val newValue = MultiStepCallback(enabled, onDismiss, 2)
            composer.updateRememberedValue(newValue)
            newValue
        } else {
            call
        }
        val call_state = composer.rememberedValue()
        val changed_inner = call_state === EmptySlotHolder.EMPTY
        val mutableState = if (enabledChanged || changed_inner) {
            val newValue = EnabledStateLambda(enabled, 0)
            composer.updateRememberedValue(newValue)
            newValue
        } else {
            call_state
        }
        // The modifier's bits sit at 128/256. Shifting right by 3 moves them to 16/32, the second
        // parameter's position for build. For example, 256 becomes 32 after masking with 0x70.
        val changed_recalculated = (dirty shr 3) and 0x70
        AnimationBuilder.build(rememberedValue as Function1<*, *>, modifier, mutableState as Function1<*, *>, composer, changed_recalculated, 0)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = DismissibleActionRestart(enabled, onDismiss, modifier, changed)
}

/**
 * Wraps content in a gesture-handling modifier only while the state is enabled.
 */
fun listItemState(state: ListItemState, content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(1533506138)
    var dirty = changed
    if (changed and 6 == 0) {
        dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
    }
    if (changed and 0b110000 == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 32 else 16
    }
    if (composer.shouldExecute(dirty and 0b10011 != 0b10010, dirty and 1)) {
        composer.startReplaceGroup(-885604480)
        // A disabled state gets the plain Modifier, so no gesture handlers are attached.
        val modifierLoading = if (!state.isEnabled()) Modifier else {
            EmptyStateView.gestureModifier(
                ListRenderer.handler(GestureStartHandler(state, null, 0)),
                state.gestureKey,
                ParentScope(state, null, 0b100),
                LayoutParams(state, null, 0),
                NodeConfig(state, 2)
            )
        }
        // dirty and 0b1110000 forwards only content's change bits, which match ProviderSwitch's
        // second parameter.
        UiUtils.ProviderSwitch(modifierLoading, content, composer, dirty and 0b1110000)
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = ListItemStateRestart(state, content, changed, 0)
}

/**
 * Draws a box containing a row (status and title column plus arrow icon), a progress line along
 * the top and a divider along the bottom, all clickable through onClick.
 */
fun downloadItemRow(modifier: Modifier, item: DownloadStateAndVideo, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val video = item.state
    composer.startRestartGroup(1231281327)
    // The modifier's bits are fixed at 6, so it is never compared. item and onClick are checked by
    // instance.
    val dirty = changed or 6 or (if (composer.changedInstance(item)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)

    val appliedModifier: Modifier
    if (composer.shouldExecute(dirty and 0b10010011 != 0b10010010, dirty and 1)) {
        // Height comes from a dimension resource, so the bar, inner row and line heights follow
        // the resource values.
        val modifierLoading = Modifier.fillMaxWidth().height(DimenResolver.dimensionResource(R.dimen.download_bar_height, composer).dp)
        val combined = StateFlowFactory.background(
            SizeModifiers.wrapContentHeight(modifierLoading),
            ColorAlpha.withAlpha(0.8f, ColorTokens.barBackground),
            AlignmentTokens.rectangle
        )
        val clickable = androidx.compose.foundation.b.c(combined, false, null, onClick, 15)

        // Three nested layout nodes follow: box, row, column. Each startReusableNode is matched by
        // one endNode further down, in reverse order.
        val scope = ComposeSupport.boxPolicy(MultiTypeHelper.topStart, false)
        val currentCompositeKeyHashCode = composer.compoundKeyHash.hashCode()
        val slots = composer.currentCompositionLocalMap
        val targetHandleColumn1 = CloseableUtils.materializeModifier(composer, clickable)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
        NodeUpdater.set(scope, ComposeUiNode.SetMeasurePolicy, composer)
        NodeUpdater.set(slots, ComposeUiNode.SetResolvedCompositionLocals, composer)
        NodeUpdater.set(currentCompositeKeyHashCode, ComposeUiNode.SetCompositeKeyHash, composer)
        NodeUpdater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        NodeUpdater.set(targetHandleColumn1, ComposeUiNode.SetModifier, composer)

        val boxModifier = ChipStyles.instance.align(
            Modifier.fillMaxWidth().height(DimenResolver.dimensionResource(R.dimen.download_bar_height, composer).dp),
            MultiTypeHelper.center
        )
        val policy = BoxPolicyHolder.rowPolicy(AlignmentTokens.start, MultiTypeHelper.centerVertically, composer, 0x30)
        val currentCompositeKeyHashCode_nested = composer.compoundKeyHash.hashCode()
        val slots_nested = composer.currentCompositionLocalMap
        val targetHandleColumn1_nested = CloseableUtils.materializeModifier(composer, boxModifier)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
        NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
        NodeUpdater.set(slots_nested, ComposeUiNode.SetResolvedCompositionLocals, composer)
        NodeUpdateHelper.setKeyAndApply(currentCompositeKeyHashCode_nested, composer, ComposeUiNode.SetCompositeKeyHash, composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        NodeUpdater.set(targetHandleColumn1_nested, ComposeUiNode.SetModifier, composer)

        // Gives the column weight 1 so it fills the row's width left over after the arrow icon.
        val boxModifier_nested = FloatFlagSpec(1f, true)
        val policy_nested = BoxLayoutFactory.columnPolicy(AlignmentTokens.top, MultiTypeHelper.start, composer, 0)
        val currentCompositeKeyHashCode_row = composer.compoundKeyHash.hashCode()
        val slots_row = composer.currentCompositionLocalMap
        val targetHandleColumn1_row = CloseableUtils.materializeModifier(composer, boxModifier_nested)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
        NodeUpdater.set(policy_nested, ComposeUiNode.SetMeasurePolicy, composer)
        NodeUpdater.set(slots_row, ComposeUiNode.SetResolvedCompositionLocals, composer)
        NodeUpdateHelper.setKeyAndApply(currentCompositeKeyHashCode_row, composer, ComposeUiNode.SetCompositeKeyHash, composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        NodeUpdater.set(targetHandleColumn1_row, ComposeUiNode.SetModifier, composer)

        val topPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_6dp, composer)
        val textPadding = PaddingModifiers.padding(Modifier, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), topPadding, 0f, 0f, 12)
        val video2 = video.state
        // Completed downloads show the time left until the prolongation date. Every other state
        // shows a fixed label.
        val stateText_str = when (video2) {
            DownloadState.COMPLETED -> {
                composer.startReplaceGroup(-1628235452)
                // Negative when the date has passed, which ends in the minutes branch and is
                // clamped to 0.
                val seconds2 = Duration.ofMillis(video.prolongation - Date().time)
                var endPeriodString = ""
                // Over 48 hours shows days, rounded up whenever hours is not a multiple of 24. For
                // example, 50h30m: 50 % 24 = 2, so 2 + 1 = 3 days. Exactly 48 hours falls to the
                // hours branch.
                if (seconds2.toHours() > 48L) {
                    composer.startReplaceGroup(-1166772386)
                    val count = (if (seconds2.toHours() % 24 != 0L) 1L + seconds2.toDays() else seconds2.toDays()).toInt()
                    endPeriodString = ComposeSupportKt.pluralString(R.plurals.watching_download_state_completed_days, count, arrayOf(count), composer)
                    composer.endReplaceGroup()
                } else {
                    // From 60 minutes to 48 hours shows hours, rounded up on leftover minutes. For
                    // example, 90 minutes: 90 % 60 = 30, so 1 + 1 = 2 hours.
                    if (seconds2.toMinutes() >= 60L) {
                        composer.startReplaceGroup(-1166521069)
                        val count = (if (seconds2.toMinutes() % 60 != 0L) 1L + seconds2.toHours() else seconds2.toHours()).toInt()
                        endPeriodString = ComposeSupportKt.pluralString(R.plurals.watching_download_state_completed_hours, count, arrayOf(count), composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1166274898)
                        // Under an hour shows whole minutes. A negative value, such as −5 after
                        // expiry, becomes 0.
                        val count = seconds2.toMinutes()
                        val finalCount = if (count >= 0) count else 0L
                        endPeriodString = ComposeSupportKt.pluralString(R.plurals.watching_download_state_completed_minutes, finalCount.toInt(), arrayOf(finalCount.toInt()), composer)
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
                endPeriodString
            }
            else -> {
                composer.startReplaceGroup(-1627843426)
                // A state with no entry in the labels map shows an empty string, but the replace
                // groups still open and close so the slot structure stays stable.
                val finalStringRes = DownloadStateLabels.labels[video2]
                val stateText: String?
                if (finalStringRes == null) {
                    composer.startReplaceGroup(-1627784341)
                    composer.endReplaceGroup()
                    stateText = null
                } else {
                    composer.startReplaceGroup(-1627784340)
                    stateText = ComposeSupportKt.stringResource(finalStringRes, composer)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                stateText ?: ""
            }
        }
        TextBlock.text(stateText_str, textPadding, ColorTokens.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.caption(ColorPalette.instance, composer), composer, 0, 0, 65528)

        val titleTopPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_4dp, composer)
        val titleModifier = PaddingModifiers.padding(Modifier, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), titleTopPadding, 0f, DimenResolver.dimensionResource(R.dimen.margin_padding_10dp, composer), 4)
        val video_content = item.video
        // Season and episode both above 0 give the combined form. An episode alone gives the
        // episode form. Anything else gives a blank string.
        val seriesStr = if (video_content.episodeNumber > 0 && video_content.seasonNumber > 0) {
            composer.startReplaceGroup(-2104355602)
            val season = video_content.seasonNumber
            val episode = video_content.episodeNumber
            val res = ComposeSupportKt.formatStringResource(R.string.video_item_season_series, arrayOf(season, episode), composer)
            composer.endReplaceGroup()
            res
        } else if (video_content.episodeNumber > 0) {
            composer.startReplaceGroup(-2104350213)
            val res = ComposeSupportKt.formatStringResource(R.string.video_item_series, arrayOf(video_content.episodeNumber), composer)
            composer.endReplaceGroup()
            res
        } else {
            composer.startReplaceGroup(-810274468)
            composer.endReplaceGroup()
            ""
        }
        // Movies, and any item with a blank series string, use the movie title template even if
        // they are not movies.
        val titleText = if (video_content.type == VideoType.MOVIE || seriesStr.isBlank()) {
            composer.startReplaceGroup(-810103594)
            val res = ComposeSupportKt.formatStringResource(R.string.download_state_title_movie, arrayOf(video_content.title), composer)
            composer.endReplaceGroup()
            res
        } else {
            composer.startReplaceGroup(-810195447)
            val res = ComposeSupportKt.formatStringResource(R.string.download_state_title_serial, arrayOf(video_content.title, seriesStr), composer)
            composer.endReplaceGroup()
            res
        }
        TextBlock.text(titleText, titleModifier, ColorTokens.primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.body(ColorPalette.instance, composer), composer, 0, 0, 65528)

        // The three endNode calls close column, row and box in the reverse order of their
        // startReusableNode calls.
        composer.endNode() // end column
        val iconModifier = PaddingModifiers.paddingAll(Modifier, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer))
        val arrowIcon = ComposeSerialUtils.painterResource(R.drawable.ic_arrow_right, 0, composer)
        IconView.icon(arrowIcon, iconModifier, ColorTokens.primaryText, composer, 0x38, 0)
        composer.endNode() // end row

        val progressModifier = (ChipStyles.instance.align(Modifier, MultiTypeHelper.topStart).fillMaxWidth()).height(DimenResolver.dimensionResource(R.dimen.line_size_bold, composer).dp)
        // Percent is scaled to 0..1 for the progress bar. For example, 45 becomes 0.45.
        ProgressBar.linear(
            video.downloadPercents / 100f,
            progressModifier,
            ColorTokens.accent,
            ColorAlpha.withAlpha(0.24f, ColorTokens.secondaryText),
            1,
            composer,
            0
        )

        val barModifier = ChipStyles.instance.align(Modifier, MultiTypeHelper.bottomCenter)
        val height = DimenResolver.dimensionResource(R.dimen.line_size, composer)
        UiHelpers.divider(barModifier, ColorTokens.surface, height, composer, 0, 8)
        composer.endNode() // end box
        appliedModifier = Modifier
    } else {
        composer.skipToGroupEnd()
        appliedModifier = modifier
    }
    composer.endRestartGroup()?.block = ComposeContentLambda3(changed, 18, item, onClick, appliedModifier)
}

/**
 * Returns at once if no current item is active. Otherwise it suspends on each event until an
 * event's list has no active item. An event that is not an AdCandidateList throws
 * ClassCastException.
 */
suspend fun drainHandle(handle: MediaSourceHandle, token: LoadPhase) {
    var candidateList = handle.sourceState.details.items
    while (candidateList.any { it.isActive }) {
        candidateList = (handle.awaitEvent(token) as AdCandidateList).items
    }
}

/**
 * Wraps block with the caller's coroutine context so collection runs in that context. source must
 * be a FlowSource, or the cast throws.
 */
suspend fun collectInContext(source: ContentHolder2, block: Function2<Any, Continuation<Unit>, Any>) {
    val currentContext = coroutineContext
    val context = ContextCollector(currentContext, block, null, 0)
    val flowCollector = (source as FlowSource)
    flowCollector.collectWith(context)
}

// Builds the coroutine debug stack frame marker; the result is discarded.
fun logCallerCoroutine() {
    val e = Exception()
    val mainCoroutine = ListRenderer::class.java.simpleName
    val stackTraceElement = e.stackTrace[0]
    StackTraceElement("_COROUTINE.$mainCoroutine", "_", stackTraceElement.fileName, stackTraceElement.lineNumber)
}

fun parseTrackingEvent(node: Node): TrackingEvent? {
    val typeAttrNode = XmlNodes.find(node, "@type") ?: return null
    val typeValue = typeAttrNode.textContent?.trim() ?: return null
    val content = node.textContent?.trim() ?: return null

    // Only skipAd, closeAct, addClick and CustomTracking carry parsed data into the event. The
    // other types still run their parsing calls but return EmptyTrackingEvent or ExclusiveEvent.
    // Boolean text counts as true only for exactly "1", "true" or "yes", so "TRUE" reads as false.
    return when (typeValue) {
        "startTime" -> {
            DurationParser.parseSeconds(content)
            EmptyTrackingEvent()
        }
        "skipTime", "skipTime2" -> {
            DurationParser.parseSeconds(content)
            EmptyTrackingEvent()
        }
        "isClickable" -> {
            val isClickable = content == "1" || content == "true" || content == "yes"
            EmptyTrackingEvent()
        }
        "skipAd" -> SkipAdEvent(Uri.parse(content))
        "closeAct" -> CloseActionEvent(content == "1" || content == "true" || content == "yes")
        "exclusive" -> {
            val isExclusive = content == "1" || content == "true" || content == "yes"
            ExclusiveEvent()
        }
        "fiveSecondPoint" -> {
            Uri.parse(content)
            EmptyTrackingEvent()
        }
        "addClick" -> ClickTrackingEvent(Uri.parse(content))
        "CustomTracking" -> CustomTrackingEvent(Uri.parse(content))
        "AdTitle", "linkTxt" -> {
            // HTML entities are decoded first, then URL escapes. A malformed % escape leaves the
            // HTML-decoded text without URL-decoding.
            val decodedContent = try {
                URLDecoder.decode(Html.fromHtml(content, 0).toString(), "utf-8")
            } catch (e: IllegalArgumentException) {
                Html.fromHtml(content, 0).toString()
            }
            EmptyTrackingEvent()
        }
        else -> null
    }
}

/**
 * Canvas.drawGlyphs exists only from API level 31, so callers must check the version before
 * calling this.
 */
fun drawGlyphs(canvas: Canvas, glyphIds: IntArray, glyphIdOffset: Int, positions: FloatArray, positionOffset: Int, glyphCount: Int, font: Font, paint: Paint) {
    canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint)
}

fun drawNinePatchRect(canvas: Canvas, patch: NinePatch, rect: Rect, paint: Paint) {
    canvas.drawPatch(patch, rect, paint)
}

fun drawNinePatchRectF(canvas: Canvas, patch: NinePatch, rectF: RectF, paint: Paint) {
    canvas.drawPatch(patch, rectF, paint)
}

/**
 * Drops every trigger whose name starts with the Room FTS content-sync prefix.
 */
fun dropRoomFtsSyncTriggers(database: RoomDatabaseConnection) {
    val triggerNames = mutableListOf<String>()
    // Names are collected and the cursor is closed by use before any DROP runs, so nothing is
    // dropped while the query over sqlite_master is still stepping.
    database.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
        while (cursor.step()) {
            triggerNames.add(cursor.getText(0))
        }
    }
    triggerNames.forEach { name ->
        if (name.startsWith("room_fts_content_sync_")) {
            // IF EXISTS keeps a repeated or already-removed name from failing the statement.
            ComposeSupportKt.runStatement(database, "DROP TRIGGER IF EXISTS $name")
        }
    }
}

fun areIntsEqual(a: Int, b: Int): Boolean {
    return a == b
}

/**
 * Unwraps ContextWrapper layers until an Activity is found. A context that is neither an Activity
 * nor a wrapper returns null.
 */
fun findActivity(context: Context): Activity? {
    var current = context
    while (true) {
        when (current) {
            is Activity -> return current
            is ContextWrapper -> current = current.baseContext
            else -> return null
        }
    }
}

/**
 * Appending the empty Modifier leaves the chain unchanged, so a false condition returns an
 * equivalent modifier.
 */
fun conditionalModifier(modifier: Modifier, condition: Boolean, source: FeedSource): Modifier {
    return modifier.then(if (condition) FeedSourceModifier(source) else Modifier)
}

fun getNetworkCapabilities(request: NetworkRequest): IntArray {
    // From API 31 the request reports its capabilities directly. Earlier versions probe each code
    // in a fixed list, so the result follows that list's order, not ascending order.
    return if (Build.VERSION.SDK_INT >= 31) {
        request.capabilities
    } else {
        val allCaps = buildList {
            val caps = intArrayOf(17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9)
            caps.forEach { cap ->
                if (request.hasCapability(cap)) {
                    add(cap)
                }
            }
        }
        allCaps.toIntArray()
    }
}

/**
 * Same approach as getNetworkCapabilities, but for transport types and a separate fixed list.
 */
fun getNetworkTransportTypes(request: NetworkRequest): IntArray {
    return if (Build.VERSION.SDK_INT >= 31) {
        request.transportTypes
    } else {
        val allTypes = buildList<Int> {
            val types = intArrayOf(2, 0, 3, 6, 10, 9, 8, 4, 1, 5)
            types.forEach { type ->
                if (request.hasTransport(type)) {
                    add(type)
                }
            }
        }
        allTypes.toIntArray()
    }
}

fun disposeCompose(composition: HttpRequest) {
    composition.dispose()
}

/**
 * Plain substring search for tag="1". Since "Camera:MotionPhoto" is a substring of
 * "GCamera:MotionPhoto", the text GCamera:MotionPhoto="1" matches on the first tag. Spaces around
 * = or single quotes do not match.
 */
fun hasMotionPhotoFlag(xmp: String?): Boolean {
    if (xmp == null) {
        return false
    }
    MOTION_PHOTO_TAGS.forEach { tag ->
        if (xmp.contains("$tag=\"1\"")) {
            return true
        }
    }
    return false
}

/**
 * Only these three exception types are logged and turned into null. Any other exception reaches
 * the caller.
 */
fun parseXmpOrNull(xmp: String): MotionPhotoInfo? {
    try {
        return parseXmp(xmp)
    } catch (e: XmlPullParserException) {
        Logger2.warn("MotionPhotoXmpParser", "Ignoring unexpected XMP metadata")
    } catch (e: ParserException) {
        Logger2.warn("MotionPhotoXmpParser", "Ignoring unexpected XMP metadata")
    } catch (e: NumberFormatException) {
        Logger2.warn("MotionPhotoXmpParser", "Ignoring unexpected XMP metadata")
    }
    return null
}

fun parseXmp(xmp: String): MotionPhotoInfo? {
    val xmlParser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
    xmlParser.setInput(StringReader(xmp))
    xmlParser.next()

    // The first parsed event must be the start of x:xmpmeta, or a ParserException is thrown.
    if (!LoadPolicy.isStartTag(xmlParser, "x:xmpmeta")) {
        throw ParserException.a(null, "Couldn't find xmp metadata")
    }

    var microVideoOffset = -9223372036854775807L // C.TIME_UNSET
    var mediaItemsBuilder = StorageKey.f

    // Reads events until the end tag of x:xmpmeta. Later description or directory elements
    // overwrite items set by earlier ones, so the last one wins.
    while (true) {
        xmlParser.next()
        if (LoadPolicy.isStartTag(xmlParser, "rdf:Description")) {
            var isMotionPhoto = false
            // The first motion-photo tag present decides. A value other than 1 returns null, a
            // non-numeric value throws NumberFormatException, and a description with none of the
            // tags also returns null.
            for (i in MOTION_PHOTO_TAGS.indices) {
                val documentAttr = LoadPolicy.attributeValue(xmlParser, MOTION_PHOTO_TAGS[i])
                if (documentAttr != null) {
                    if (documentAttr.toInt() != 1) return null
                    isMotionPhoto = true
                    break
                }
            }
            if (!isMotionPhoto) return null

            var presentationTimestampUs = -9223372036854775807L
            for (j in PRESENTATION_TIMESTAMP_TAGS.indices) {
                val doc = LoadPolicy.attributeValue(xmlParser, PRESENTATION_TIMESTAMP_TAGS[j])
                if (doc != null) {
                    val value = doc.toLong()
                    // -1 is treated as no timestamp and keeps the unset value. The loop still
                    // stops at the first tag present.
                    if (value != -1L) {
                        presentationTimestampUs = value
                    }
                    break
                }
            }

            var microVideoOffset_loop = -9223372036854775807L
            var foundOffset = false
            for (j in MICRO_VIDEO_OFFSET_TAGS.indices) {
                val doc = LoadPolicy.attributeValue(xmlParser, MICRO_VIDEO_OFFSET_TAGS[j])
                if (doc != null) {
                    microVideoOffset_loop = doc.toLong()
                    // An offset produces two items: the JPEG at 0 and the MP4 whose length field
                    // is the offset value.
                    mediaItemsBuilder = FlagFactory.of(
                        MotionPhotoContainerItem("image/jpeg", 0, 0),
                        MotionPhotoContainerItem("video/mp4", microVideoOffset_loop, 0),
                    )
                    foundOffset = true
                    break
                }
            }
            // Without an offset tag the items are reset to StorageKey.f, discarding any set by an
            // earlier element.
            if (!foundOffset) {
                mediaItemsBuilder = StorageKey.f
            }
            // The value stored in microVideoOffset, and passed to MotionPhotoInfo, is this
            // description's presentation timestamp.
            microVideoOffset = presentationTimestampUs
        } else if (LoadPolicy.isStartTag(xmlParser, "Container:Directory")) {
            // Container and GContainer directories use different element and attribute prefixes,
            // passed as the two strings.
            mediaItemsBuilder = parseContainerDirectory(xmlParser, "Container", "Item")
        } else if (LoadPolicy.isStartTag(xmlParser, "GContainer:Directory")) {
            mediaItemsBuilder = parseContainerDirectory(xmlParser, "GContainer", "GContainerItem")
        }

        if (LoadPolicy.isEndTag(xmlParser, "x:xmpmeta")) {
            break
        }
    }
    // An empty item list yields null even when the motion-photo flag was set.
    return if (mediaItemsBuilder.isEmpty()) null else MotionPhotoInfo(microVideoOffset, mediaItemsBuilder)
}


fun parseContainerDirectory(parser: XmlPullParser, prefix: String, itemPrefix: String): StorageKey {
    val mediaItems = FlagFactory.builder()
    // Element tags use the directory prefix, but attributes use itemPrefix. For GContainer, an
    // element named GContainer:Item carries attributes such as GContainerItem:Mime.
    val itemPrefixTag = "$prefix:Item"
    val directoryEndTag = "$prefix:Directory"

    do {
        parser.next()
        val onItemStart = LoadPolicy.isStartTag(parser, itemPrefixTag)
        if (onItemStart) {
            val mime = LoadPolicy.attributeValue(parser, "$itemPrefix:Mime")
            val semantic = LoadPolicy.attributeValue(parser, "$itemPrefix:Semantic")
            val length = LoadPolicy.attributeValue(parser, "$itemPrefix:Length")
            val padding = LoadPolicy.attributeValue(parser, "$itemPrefix:Padding")
            // Any item without Mime or Semantic discards every item collected so far and returns
            // StorageKey.f at once, leaving the parser inside the directory.
            if (mime == null || semantic == null) {
                return StorageKey.f
            }
            // A missing length or padding becomes 0. A non-numeric value throws
            // NumberFormatException, which parseXmpOrNull catches.
            mediaItems.add(MotionPhotoContainerItem(mime, length?.toLong() ?: 0L, padding?.toLong() ?: 0L))
        }
    } while (!LoadPolicy.isEndTag(parser, directoryEndTag))
    return mediaItems.build()
}

/**
 * Below API 34 the event is left unchanged.
 */
fun notifyAccessibilityEvent(event: AccessibilityEvent, sensitive: Boolean) {
    if (Build.VERSION.SDK_INT >= 34) AccessibilityEventApi34.setAccessibilityDataSensitive(event, sensitive)
}

/**
 * NaN leaves the paint's alpha as it was.
 */
fun setTextAlpha(paint: TextPaint, alpha: Float) {
    if (!alpha.isNaN()) {
        // Clamps to 0..1, then scales to 0..255 with rounding. For example, 0.5 gives 127.5, which
        // rounds to 128, and 1.7 clamps to 1 and gives 255.
        val clampedAlpha = if (alpha < 0) 0f else if (alpha > 1) 1f else alpha
        paint.alpha = Math.round(clampedAlpha * 255f)
    }
}
