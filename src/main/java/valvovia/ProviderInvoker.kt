/*
 * Acts as a zero-argument function whose result is picked by caseId, with target cast to the type
 * that case expects. Cases build analytics parameter maps, view state or screen objects, a serial
 * descriptor or a system service, or send an event to a view model and return Unit. Any caseId
 * that is not matched, including values above 28, treats target as a ShowcaseLineContinue. A
 * target of the wrong type makes the cast throw ClassCastException.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.cw.ShowcaseLineContinue

import com.belroro.compose.player.PlayerViewModel
import android.content.Context
import android.os.PowerManager
import com.belroro.R
import com.belroro.compose.player.PlayerActivity
import com.belroro.compose.player.settings.PlayerSettingsScreenInnerContent
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.PolymorphicSerializer
import androidx.media3.extractor.PositionHolder
import kotlinx.serialization.descriptors.SerialDescriptor

public class ProviderInvoker(
    @JvmField public val caseId: Int,
    @JvmField public val target: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseId) {
            // Returns the count of onboarding entries as an Int.
            0 -> (target as OnBoardingOfflineState).onBoardingList.size
            1 -> SelectedPositionState((target as OptionsDialogData).selectedPosition)
            2 -> {
                // Duration comes from the first non-zero price, or is 0 if there is none. Price is
                // the amount as a string.
                val productTariff = (target as Result.Success).value as ProductTariff
                val tariffId = productTariff.tariffId
                val product = productTariff.nonZeroPrices.firstOrNull()
                val duration = product?.duration ?: 0
                val price = productTariff.priceAmount.toString()
                // The + operator adds pairs in order, so each later key would replace an earlier
                // one. Here all four keys differ, and code is always empty.
                mapOf("tariffId" to tariffId, "Duration" to duration) + ("price" to price) + ("code" to "")
            }
            3 -> {
                val parentalPinViewModel = target as ParentalPinViewModel
                val clickTarget = ClickTarget.Close
                val text = parentalPinViewModel.stringResolver.getString(R.string.dialog_default_close)
                val screenMode = ScreenMode.FullScreen
                ComposeHelpers5.buildErrorParams(clickTarget, text, parentalPinViewModel.screenName, screenMode)
            }
            // Quotes the input that is still left unparsed.
            4 -> "Unexpected end of input: yet to parse '${(target as InputParser).input}'"
            5 -> (target as PlayerActivity).playerNavStack
            6 -> PlayerSettingsScreenInnerContent(target as PlayerViewModel)
            7 -> target as LinkedHashMap<*, *>
            8 -> {
                val serializer = target as PolymorphicSerializer<*>
                // CaseLambda is given case 11 and the same serializer. The descriptor then becomes
                // a ContextDescriptor tied to the serializer's base class.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    arrayOf<SerialDescriptor>(),
                    CaseLambda(11, serializer)
                )
                val baseClass = serializer.baseClass
                ContextDescriptor(descriptor, baseClass)
            }
            9 -> {
                val listItemRenderer = target as ListItemRenderer
                // True only when both the bounds and the transition offset hold non-null values.
                listItemRenderer.bounds.value != null && listItemRenderer.transitionOffset.value != null
            }
            10 -> {
                val selectionState = target as TariffSelectionState
                val items = selectionState.items
                val selectedItem = selectionState.selectedItem
                // An index that is negative or past the end falls back to
                // SubscriptionTariff.EMPTY. For example, index 3 with 3 items gives EMPTY.
                TariffMapper.toItem(
                    if (selectedItem >= 0 && selectedItem < items.size) items[selectedItem] else SubscriptionTariff.EMPTY
                )
            }
            11 -> mapOf("name" to (target as NamedTag).name)
            12 -> {
                val text = (target as StringResolver).getString(R.string.rooted_device_description)
                val screenMode = ScreenMode.FullScreen
                // errorCode is left null, and errorType holds the full-screen mode.
                mapOf<String, Any?>("errorCode" to null, "errorText" to text) + ("errorType" to screenMode)
            }
            13 -> {
                // Yields null if the context is null or the "power" service is not a PowerManager.
                // The safe cast returns null instead of throwing.
                val context: Context? = (target as PowerStateProvider).contextHolder.context
                context?.getSystemService("power") as? PowerManager
            }
            14 -> mapOf(
                "name" to ClickTarget.CancelDownload.value,
                "episodeId" to (target as PlaybackDownloadsViewModel).episodeId
            )
            15 -> ComposeHelpers4.nameParams((target as ProfileScreenClick).clickTarget)
            // A profile that is saving is reported as KID, and one that is not as ADULT. The
            // action is always DELETE.
            16 -> ComposeHelpers4.profileActionParams(
                if ((target as SettingsProfileViewModel).isSaving) ProfileType.KID else ProfileType.ADULT,
                ProfileAction.DELETE
            )
            // Event cases return Unit, so every branch still yields a value.
            17 -> {
                (target as PlaybackViewModel).onEvent(PlaybackDismiss)
                Unit
            }
            18 -> ComposeHelpers4.nameParams((target as SeekAction).clickTarget)
            19 -> {
                (target as SkeletonViewModel).onAction(SkeletonRetry)
                Unit
            }
            20 -> ComposeHelpers4.nameParams((target as SkeletonScreenClick).clickTarget)
            21 -> ComposeHelpers4.nameParams((target as OpenCurrentManagerClick).clickTarget)
            22 -> {
                (target as SubscriptionViewModel).onEvent(SubscriptionRefresh)
                Unit
            }
            23 -> {
                val positionHolder = target as PositionHolder
                val position = positionHolder.position
                // 9205357640488583168L is the packed marker of an unspecified value.
                if (position.value.packedValue != 9205357640488583168L && !PlayerState2.isInvalid(position.value.packedValue)) {
                    // Only a specified, valid packed position is mapped. Any other position gives
                    // null.
                    positionHolder.positionMapper.map(position.value.packedValue)
                } else {
                    null
                }
            }
            24 -> {
                val showcaseLine = target as ShowcaseLine
                // Cases 24 to 28 and the fallback each hand the target to its own analytics
                // tracker and return Unit.
                showcaseLine.analytics.trackScreen(showcaseLine)
                Unit
            }
            25 -> {
                val showcaseLine2 = target as ShowcaseLine2
                showcaseLine2.analytics.trackScreen(showcaseLine2)
                Unit
            }
            26 -> {
                val listViewState = target as ListViewState
                listViewState.analytics.trackScreen(listViewState)
                Unit
            }
            27 -> {
                val channelsStateCopier = target as ChannelsStateCopier
                channelsStateCopier.analytics.trackScreen(channelsStateCopier)
                Unit
            }
            28 -> {
                val showcaseScreen = target as ShowcaseScreen
                showcaseScreen.analytics.trackScreen(showcaseScreen)
                Unit
            }
            else -> {
                val showcaseLineContinue = target as ShowcaseLineContinue
                showcaseLineContinue.analytics.trackScreen(showcaseLineContinue)
                Unit
            }
        }
    }
}
