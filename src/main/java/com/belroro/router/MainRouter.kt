/*
 * Declares the main app navigation: screens, tabs, web pages, deep links, purchases, settings,
 * errors, support and playback, with close inherited from BaseRouter. Callers both issue
 * navigation commands here and read the selected tab back through observeSelectedTab.
 */
package com.belroro.router

import com.belroro.compose.errors.pbo.PboErrorScreenResult
import com.belroro.compose.errors.pbo.PboErrorType
import com.belroro.compose.kids.errors.unavailable.ContentType
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.settings.account.parentcontrol.pincode.CheckPinCodeFlow
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.compose.settings.legal.LegalType
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.navigation.tab.bottom.menu.BottomTab
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.source.network.api.CatalogueType
import kotlinx.coroutines.flow.StateFlow

interface MainRouter: BaseRouter {

	fun openMainScreen()
	/** The forced-update screen, its button labelled [message] (the update toggle's text). */
	fun openAppUpdate(message: String)
	/**
	 * Five arguments locate a catalogue: its id, a parent id, the catalogue type, an index and a
	 * display name.
	 */
	fun openCatalogue(id: Long, parentId: Long, catalogueType: CatalogueType, index: Int, name: String)
	fun openTab(tabIndex: Int)
	fun openTabIndex(tabIndex: Int)
	fun openErrorCode(errorCode: Int)
	fun openUrl(url: String)
	fun openWebPage(url: String, title: String)
	fun openPurchaseInit(state: PurchaseProductInitState)
	fun openCollection(id: Long)
	fun openChannelById(id: Long)
	fun openContentById(id: Long)
	/**
	 * Every parameter defaults to null, so a caller passes by name only the targets its link
	 * carries.
	 */
	fun openDeeplink(
		id: Long? = null,
		watchingCreatePublicCollectioParams: Long? = null,
		contentNavScreenIndex: Int? = null,
		catalogueType: CatalogueType? = null,
		openDaznSlug: String? = null,
		purchaseProductInitState: PurchaseProductInitState? = null,
		watchingNavScreenIndex: Int? = null,
		genreId: Int? = null
	)
	fun openStartup()
	fun openHome()
	fun openItemAt(index: Int, id: Long)
	/**
	 * Overloads openCatalogue with a different parameter list: an index, an id and the showcase
	 * trailer items.
	 */
	fun openCatalogue(index: Int, id: Long, items: List<ShowcaseTrailerEntity>)
	fun openNamedItem(index: Int, name: String, id: Long)
	fun openPinCode()
	fun openCheckPin(comingFrom: CheckPinCodeFlow)
	fun openPinCodeStatus(status: PinCodeStatus, goToSettings: Boolean, key: String)
	fun openPlayback(playBackEntity: PlayBackEntity)
	/**
	 * Opens the catalogue tab at [tabIndex] with the genre [genreId] preselected; by default the
	 * first tab and no genre (-1).
	 */
	fun openPlayerAt(tabIndex: Int = 0, genreId: Int = -1)
	fun openProfileById(mId: Long)
	/**
	 * productName defaults to empty and callBack to a no-op, so a caller may ignore the result.
	 */
	fun openPboError(type: PboErrorType, productName: String = "", callBack: (PboErrorScreenResult) -> Unit = {})
	/**
	 * Replaces the current root screen with the generic content error screen.
	 */
	fun showLoadingError()
	fun showOnBoarding(onBoarding: List<OnBoarding>, selectedStartProducts : List<Product>)
	/**
	 * Accepts null as well as a BottomTab.
	 */
	fun selectBottomTab(tab: BottomTab?)
	/**
	 * Defaults open the default support flow with replace and needSelect both true.
	 */
	fun openSupport(
		starter: OpenSupportSubject,
		flow: SupportFlow = SupportFlow.DefaultFlow,
		replace: Boolean = true,
		needSelect: Boolean = true
	)

	fun openSettingsHome()
	/**
	 * Opens kids profile creation, the target of the kids banner on the main screen.
	 */
	fun openKidsSection()
	fun openLegal(type: LegalType)
	fun openPurchaseScreen()
	fun openUnavailable(contentType: ContentType)

	/**
	 * A StateFlow always holds a value, so collectors get the current tab index at once.
	 */
	fun observeSelectedTab(): StateFlow<Int>

	fun openLogin()
	fun openScreenIndex(index: Int)
	fun openRegistration()
	fun openBack()
	fun openNotifications()
	fun openSearch()
	fun openPurchaseSku(sku: SimpleSkuDetails)

	companion object {
		// Tab index zero, matching the default tabIndex of openPlayerAt.
		const val DEFAULT_TAB: Int = 0
	}

}
