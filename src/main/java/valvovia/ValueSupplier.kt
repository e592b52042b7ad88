/*
 * A single zero-argument lambda class whose invoke chooses its behaviour by kind and casts first
 * and second to the types that branch expects. A mismatched pair throws ClassCastException. Kinds
 * 0 to 4 and 7 return built values, mostly analytics parameter maps. Kinds 5 and 6 pass a value to
 * a callback and return Unit, and kind 8 returns a Boolean. Any other kind opens an ad click URL
 * through the fragment held in first.
 */
package valvovia

import nsk.ads.sdk.library.common.logs.Logger2
import android.content.Intent
import android.net.Uri
import com.belroro.R
import kotlin.collections.CollectionsKt
import com.belroro.utils.analytics.models.AnalyticsErrorType

class ValueSupplier(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Both inputs must be LoadedValue instances whose data is a FavoriteState and a
                // VoteState respectively.
                val favorites = ((first as LoadedValue).data as FavoriteState).isFavorite
                val vote = ((second as LoadedValue).data as VoteState).vote
                return mapOf(
                    Pair("favorites", favorites),
                    Pair("vote", vote)
                )
            }
            1 -> {
                val profileType = first as ProfileKind
                val ageGateViewModel = second as AgeGateViewModel
                val errorText = (ageGateViewModel.resources as ResourceProvider).formatString(
                    AppUtils2.getKidsUnavailableTitleRes((ageGateViewModel.state.value as AgeGateState).mode)
                )
                val params = mapOf(
                    Pair("actionType", ProfileAction.SWITCH),
                    Pair("profileType", profileType)
                )
                // A LinkedHashMap keeps the insertion order errorCode, errorText, then errorType
                // after the put below.
                val errorParams = LinkedHashMap<String, Any?>(
                    mapOf(
                        Pair("errorCode", null),
                        Pair("errorText", errorText)
                    )
                )
                errorParams["errorType"] = AnalyticsErrorType.FullScreen
                // The plus operator yields the switch params first and then the error entries; on
                // a shared key the right-hand value would win, though the keys here do not
                // overlap.
                return params + errorParams
            }
            2 -> {
                val errorText = first as String
                val errorType = second as AnalyticsErrorType
                val errorParams = LinkedHashMap<String, Any?>(
                    mapOf(
                        Pair("errorCode", null),
                        Pair("errorText", errorText)
                    )
                )
                errorParams["errorType"] = errorType
                return errorParams
            }
            3 -> {
                val authViewModel = first as AuthViewModel
                val screenType = second as AuthScreenType
                // The auth method's key goes in with an empty string and ClickTarget.Back as the
                // remaining arguments.
                return Tagged3.kindTwo.clickParams(screenType, authViewModel.getAuthMethod().key, "", ClickTarget.Back)
            }
            4 -> {
                val sdkVendor = first as SdkVendor
                val authViewModel = second as AuthViewModel
                val Q = AuthScreenType.Default
                val providerKey = ComposeScreens4.toAuthProvider(sdkVendor).key
                // Picks the login button title for the vendor; its formatted text becomes part of
                // the params, alongside the provider key and the Default screen type.
                val titleRes = when (sdkVendor) {
                    SdkVendor.Yandex -> R.string.united_auth_btn_login_yandex
                    SdkVendor.Google -> R.string.united_auth_btn_login_google
                }
                return Tagged3.createAuthParams(Q, providerKey, (authViewModel.resources as ResourceProvider).formatString(titleRes))
            }
            5 -> {
                val function1 = first as (Any?) -> Unit
                // The callback receives an OptionSelected event wrapping the option's id, not the
                // option itself.
                function1.invoke(OptionSelected((second as OptionItem).id))
                return Unit
            }
            6 -> {
                (first as (Any?) -> Any?).invoke(second)
                return Unit
            }
            7 -> {
                val banner = first as ShowcaseVideoBanner
                val handler = second as ClickActionHandler
                val item = BannerMapper.toItem(banner)
                val contentId = banner.content.id
                return Logger2.buildAction((handler.resources as ResourceProvider).formatString(R.string.general_video_banner_btn_watch), contentId, item)
            }
            8 -> {
                val actionOwner = first as ea8
                val mutableValue = second as MutableValue
                val layoutInfo = actionOwner.g()
                // i is field a of the item returned by X, or -1 when that item is null.
                val lastItem = CollectionsKt.X(layoutInfo.m) as v98?
                val i = (if (lastItem != null) (lastItem).a else -1)
                // Returns true only when i ≥ 0, i ≥ p − 5, and the catalogue is neither at its end
                // nor refreshing. With p = 20, i = 15 passes but i = 14 does not.
                return !(i < 0 || i < layoutInfo.p - 5 || ((mutableValue.value as VideoCatalogueUiState).listEndReached || (mutableValue.value as VideoCatalogueUiState).isRefreshing))
            }
            else -> {
                val fragment = first as LivePlayerFragment
                val url = (second as PlayerEvent2.AdClick).url
                // Drop line breaks and tabs, then surrounding control characters and spaces
                val cleanUrl = Regex("[\\r\\n\\t]").replace(url, "").trim { it <= ' ' }
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(cleanUrl)
                val context = fragment.context
                // The activity starts only when the fragment has a context and some activity
                // resolves the intent; otherwise the click is dropped silently.
                if (context != null && intent.resolveActivity(context.packageManager) != null) {
                    fragment.startActivity(intent)
                }
                return Unit
            }
        }
    }
}
