/*
 * Maps each settings destination to a screen instance and a navigation target. Most go through the
 * injected SettingsBaseRouter: top-level section screens pass isTablet as replaceStack, and nested
 * detail screens pass false. Bind-TV success, kids profile creation and a forwarded bind-TV screen
 * go straight onto the root stack instead. popToRoot and close delegate to the base router's
 * goBack and close.
 */
package com.belroro.router

import android.content.Context
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.kids.create.KidsProfileCreateScreen
import com.belroro.compose.settings.account.SettingsAccountScreen
import com.belroro.compose.settings.account.control.SettingsAccountControlScreen
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlScreen
import com.belroro.compose.settings.bindtv.SettingsBindTvScreen
import com.belroro.compose.settings.bindtv.success.SettingsBindTvSuccessScreen
import com.belroro.compose.settings.devices.SettingsDevicesScreen
import com.belroro.compose.settings.devices.change.SettingsDeviceChangeScreen
import com.belroro.compose.settings.downloads.SettingsDownloadsScreen
import com.belroro.compose.settings.help.SettingsHelpScreen
import com.belroro.compose.settings.help.faq.SettingsHelpFaqScreen
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SettingsHelpSupportScreen
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.compose.settings.legal.LegalType
import com.belroro.compose.settings.legal.SettingsLegalScreen
import com.belroro.compose.settings.legal.content.SettingsLegalContentScreen
import com.belroro.compose.settings.profile.avatars.SettingsAvatarsScreen
import com.belroro.compose.settings.profile.change.SettingsChangeProfilesScreen
import com.belroro.compose.settings.profile.create.SettingsProfileDataScreen
import com.belroro.compose.settings.profile.profiles.SettingsProfilesScreen
import com.belroro.compose.settings.purchases.SettingsPurchasesScreen
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverScreen
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentScreen
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsScreen
import com.belroro.entity.DeviceEntity
import com.belroro.entity.PurchaseEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.navigation.reducer.ForwardScreen
import com.belroro.repositories.models.Profile
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.github.terrakok.modo.stack.StackScreen
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

@UnstableApi
class SettingsRouterImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val settingsBaseRouter: SettingsBaseRouter,
    @Named(NavigationConst.ROOT_STACK_KEY) private val rootNavStack: StackScreen,
    @Named(NavigationConst.SETTINGS_TAB_NAVIGATION_KEY) defaultSettingsTabNavStack: StackScreen,
    @Named(NavigationConst.KIDS_SETTINGS_TAB_NAVIGATION_KEY) kidsSettingsTabNavStack: StackScreen,
    accountManager: AccountManager
) : SettingsRouter {

    /**
     * Computed once at construction from the application context, so every later call uses the
     * same device type.
     */
    private val isTablet = DeviceHelper.getDeviceType(context) == DeviceType.TABLET

    /**
     * Forwarded onto the root stack, outside the settings stacks, so neither the base router nor
     * the tab selection is involved.
     */
    override fun showBindTvSuccess() {
        rootNavStack.dispatch(
            ForwardScreen(SettingsBindTvSuccessScreen())
        )
    }

    /**
     * Section screens pass isTablet. For example, on a tablet showAccount calls
     * pushScreen(SettingsAccountScreen(), true), which in SettingsBaseRouterTablet replaces the
     * current stack with that screen and then selects container 5; on a phone, false forwards it
     * onto the chosen stack.
     */
    override fun showAccount() {
        settingsBaseRouter.pushScreen(SettingsAccountScreen(), isTablet)
    }

    /**
     * Nested screens pass false, so both base routers dispatch them as ForwardScreen rather than
     * replacing the stack.
     */
    override fun showParentControl() {
        settingsBaseRouter.pushScreen(SettingsParentControlScreen(), false)
    }

    override fun showDownloads() {
        settingsBaseRouter.pushScreen(SettingsDownloadsScreen(), isTablet)
    }

    override fun showChangeProfiles() {
        settingsBaseRouter.pushScreen(SettingsChangeProfilesScreen(), false)
    }

    override fun showProfiles() {
        settingsBaseRouter.pushScreen(SettingsProfilesScreen(), isTablet)
    }

    override fun showDeviceChange(deviceEntity: DeviceEntity, canDeleteDevice: Boolean, iconUrl: String) {
        settingsBaseRouter.pushScreen(SettingsDeviceChangeScreen(deviceEntity, canDeleteDevice, iconUrl), false)
    }

    /**
     * Delegates to goBack, which in SettingsBaseRouterPhone calls backTo on the chosen stack and
     * in SettingsBaseRouterTablet resets the current tab to its root and selects container 0.
     */
    override fun popToRoot() {
        settingsBaseRouter.goBack()
    }

    override fun close() {
        settingsBaseRouter.close()
    }

    override fun showLegalContent(type: LegalType) {
        settingsBaseRouter.pushScreen(SettingsLegalContentScreen(type, false), false)
    }

    /**
     * Builds the same screen type from the given profile as editProfile does; the two routes
     * differ only in name.
     */
    override fun showProfileDetails(profile: Profile) {
        settingsBaseRouter.pushScreen(SettingsProfileDataScreen(profile), false)
    }

    /**
     * The forward flag is both passed into the screen and used to pick the target. True dispatches
     * it on the root stack as a ForwardScreen. False pushes it through the base router with
     * isTablet, and the tablet router then also selects container 4.
     */
    override fun showBindTv(code: String, forward: Boolean) {
        val screen = SettingsBindTvScreen(code, forward)
        when (forward) {
            true -> rootNavStack.dispatch(ForwardScreen(screen))
            else -> settingsBaseRouter.pushScreen(screen, isTablet)
        }
    }

    override fun showPurchases() {
        settingsBaseRouter.pushScreen(SettingsPurchasesScreen(), isTablet)
    }

    override fun showForeverPurchases(purchaseId: Long) {
        settingsBaseRouter.pushScreen(SettingsPurchasesForeverScreen(purchaseId), false)
    }

    override fun editProfile(profile: Profile) {
        settingsBaseRouter.pushScreen(SettingsProfileDataScreen(profile), false)
    }

    override fun showDevices() {
        settingsBaseRouter.pushScreen(SettingsDevicesScreen(), isTablet)
    }

    override fun showSubscription(subscriptionId: Long, skuProductId: String) {
        settingsBaseRouter.pushScreen(SettingsPurchasesSubsScreen(subscriptionId, skuProductId), false)
    }

    override fun showAccountControl() {
        settingsBaseRouter.pushScreen(SettingsAccountControlScreen(), false)
    }

    override fun showLegal() {
        settingsBaseRouter.pushScreen(SettingsLegalScreen(), false)
    }

    /**
     * Subject and flow are passed by name into the support screen; the interface's
     * showSupportWithDefaults routes here with SupportFlow.DefaultFlow.
     */
    override fun showSupport(subject: OpenSupportSubject, flowData: SupportFlow) {
        settingsBaseRouter.pushScreen(SettingsHelpSupportScreen(openSupportSubject = subject, supportFlow = flowData), false)
    }

    override fun showAvatars() {
        settingsBaseRouter.pushScreen(SettingsAvatarsScreen(), false)
    }

    override fun showHelp() {
        settingsBaseRouter.pushScreen(SettingsHelpScreen(), isTablet)
    }

    override fun showFaq() {
        settingsBaseRouter.pushScreen(SettingsHelpFaqScreen(), false)
    }

    override fun showRentPurchase(purchaseEntity: PurchaseEntity) {
        settingsBaseRouter.pushScreen(SettingsPurchasesRentScreen(purchaseEntity), false)
    }

    /**
     * Dispatched on the root stack, like bind-TV success, rather than through the settings base
     * router.
     */
    override fun showKidsProfileCreate() {
        rootNavStack.dispatch(ForwardScreen(KidsProfileCreateScreen()))
    }
}
