package com.belroro.router

import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.compose.settings.legal.LegalType
import com.belroro.entity.DeviceEntity
import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.models.Profile

/**
 * Settings navigation. The show* methods without arguments open section screens, and the others
 * open screens nested inside a section.
 */
interface SettingsRouter : BaseRouter {

    fun showAccountControl()
    fun showLegal()
    fun showSupport(subject: OpenSupportSubject, flowData: SupportFlow)
    /**
     * This opens support with SupportFlow.DefaultFlow. When no subject is given, it uses
     * OpenSupportSubject.NONE.
     */
    fun showSupportWithDefaults(subject: OpenSupportSubject = OpenSupportSubject.NONE) {
        showSupport(subject, SupportFlow.DefaultFlow)
    }

    // profiles
    fun showProfiles()
    fun showAvatars()
    fun editProfile(profile: Profile)
    fun showProfileDetails(profile: Profile)
    fun showChangeProfiles()

    // purchases
    fun showPurchases()
    fun showSubscription(subscriptionId: Long, skuProductId: String)
    fun showRentPurchase(purchaseEntity: PurchaseEntity)
    fun showForeverPurchases(purchaseId: Long)

    // devices
    fun showDevices()
    fun showDeviceChange(deviceEntity: DeviceEntity, canDeleteDevice: Boolean, iconUrl: String)

    // downloads
    fun showDownloads()

    // account
    fun showAccount()
    fun showParentControl()

    // help
    fun showHelp()
    fun showFaq()

    // The older help screen's buttons, each onto one of the routes above: questions open the FAQ;
    // a request, a letter and feedback open the support form (feedback under the "other" topic).
    fun openHelpScreen() = showFaq()
    fun openSubmitScreen() = showSupportWithDefaults()
    fun openEmailScreen() = showSupportWithDefaults()
    fun openFeedbackScreen() = showSupportWithDefaults(OpenSupportSubject.OTHER)

    // bind tv
    fun showBindTv(code: String, forward: Boolean)
    fun showBindTvSuccess()

    // kids profile
    fun showKidsProfileCreate()

    fun showLegalContent(type: LegalType)
    fun popToRoot()
}
