/*
 * Builds the purchase offer screen from fragment arguments by filling its view model before
 * binding it to the layout. Arguments are copied to locals. An empty product list shows an error;
 * otherwise the view model's texts, features, prices and page style are derived either from a
 * single product or from several. Setup is skipped when the view model already shows a
 * multi-product second offer or a multi-tariff page, and page state is set only while it is still
 * UNKNOWN. Back presses are handed to the view model, and on destroy a banner refresh is launched
 * on the activity's scope.
 */
package com.belroro.mvvm.purchase

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.belroro.R
import com.belroro.databinding.FmtSuitableProductBinding
import com.belroro.extensions.argument
import com.belroro.extensions.applyWindowInsets
import com.belroro.mvvm.BaseFragment
import com.belroro.mvvm.purchase.OfferPageStyle.TARIFF_MULTI
import com.belroro.mvvm.purchase.OfferPageStyle.TARIFF_MULTUSUBS
import com.belroro.mvvm.purchase.OfferPageStyle.TARIFF_SINGLE
import com.belroro.mvvm.purchase.SuitableProductState.OFFER
import com.belroro.mvvm.purchase.SuitableProductState.OFFER_SECOND
import com.belroro.mvvm.purchase.SuitableProductState.UNKNOWN
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.models.VideoPurchasesDTO
import com.belroro.repositories.source.network.api.LicenseType
import kotlinx.coroutines.launch

class SuitableProductFragment : BaseFragment<SuitableProductViewModel>() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FmtSuitableProductBinding

    /**
     * Frame the page opens on when the view model has no state yet; any value other than OFFER
     * also starts checkout at once for a single product.
     */
    private val startFrame: SuitableProductState by argument("BUNDLE_START_FRAME_KEY", OFFER)
    private val videoPurchasesDTO: VideoPurchasesDTO by argument("BUNDLE_VIDEO_DTO_KEY", VideoPurchasesDTO.EMPTY)
    /**
     * An empty list, including the default, sends onCreateView to showErrorMessage and skips all
     * other view model setup.
     */
    private val product: List<Product> by argument("BUNDLE_LIST_OF_PRODUCTS_KEY", emptyList())
    /**
     * Empty means the first product's vGoodsBackground is used instead.
     */
    private val backGround: String by argument("BUNDLE_BACKGROUND_KEY", "")
    /**
     * Empty means the first product's own title fills the footer placeholder.
     */
    private val title: String by argument("BUNDLE_TITLE_KEY", "")
    /**
     * When true, the progress indicator is hidden and purchaseFlag is raised.
     */
    private val isStartFromAuth: Boolean by argument("BUNDLE_IS_START_AUTH_KEY", false)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_suitable_product, container, false)
        val productList = product
        val background = backGround
        val titleText = title
        val videoDTO = videoPurchasesDTO
        val startState = startFrame
        val startFromAuth = isStartFromAuth
        getViewModel().apply {
            // These two flags are set on every view creation, even when the rest of the setup
            // below is skipped.
            progressVisible.value = !startFromAuth
            purchaseFlag.value = startFromAuth
            if (productList.isEmpty()) showErrorMessage() else {
                // Skips the whole setup when the view model is already on the second offer of a
                // multi-product page or on a multi-tariff page, so its current content is not
                // overwritten.
                if (
                    !(pageStyle.value == TARIFF_MULTI && pageState.value == OFFER_SECOND) &&
                    !(pageStyle.value == TARIFF_MULTUSUBS)
                ) {
                    /**
                     * если пришел пустой фон, то берется фон из первого продукта
                     */
                    legalText.value =
                        background.ifEmpty { productList.first().assets.vGoodsBackground }
                    videoPurchases = videoDTO
                    products = productList
                    // The if expression below both fills the view model as a side effect and
                    // returns the page style, so the style is written only after all branch work
                    // is done.
                    pageStyle.value =
                        if (productList.size <= 1) {
                            // список аналогичных фич в списке
                            val feature: MutableList<Pair<String, String>> = mutableListOf()
                            productList.first().getListOfAdvantage().run {
                                // Pads or truncates to exactly four entries: with two advantages
                                // the list gets those two plus two empty pairs, and with six only
                                // the first four are kept.
                                for (index in 0..3) {
                                    feature.add(getOrNull(index) ?: Pair("", ""))
                                }
                            }
                            featureList.value = feature
                            // The list has exactly one element here, because it is non-empty and
                            // its size is at most one.
                            this.product = productList.first()
                            /**
                             * Если с бэка приходит скришный титл то ставим его, если скришный пуст ставим стандартный тайтл
                             */
                            footerText.value =
                                if (titleText.isEmpty()) productList.first().contextDesc.replace(
                                    "{{productTitle}}",
                                    productList.first().title
                                )
                                else productList.first().contextDesc.replace(
                                    "{{productTitle}}",
                                    titleText
                                )
                            // Only the first tariff drives the header, subtitle and price, even
                            // when the product has several.
                            val currentTariff = productList.first().tariffs.firstOrNull()
                            /**
                             * Если skuDetail нет в тарифе то берем пустой SimpleSkuDetails
                             */
                            skuDetails = currentTariff?.skuDetails ?: SimpleSkuDetails()
                            // Header and subtitle texts are built only on the first pass, while
                            // the page state is still UNKNOWN.
                            when (pageState.value) {
                                UNKNOWN -> {
                                    // Setting the state here makes later passes skip this block.
                                    pageState.value = startState
                                    // красивое отображение цены - убирает нулевую дробную часть после запятой
                                    // TODO: придумать решение для валют где после запятой больше двух цифр
                                    val fixedPrice =
                                        currentTariff?.skuDetails?.price?.replace(",00", "")
                                            ?.replace(".00", "") ?: ""
                                    // A null or any other license type leaves the header and
                                    // subtitle untouched.
                                    when (currentTariff?.licenseType) {
                                        LicenseType.SUBSCRIPTION -> {
                                            headerText.value =
                                                if (isTrialAvailable(currentTariff))
                                                    // The trial text takes no price argument, while the
                                                    // plain subscription text gets fixedPrice, e.g.
                                                    // "$9.00" becomes "$9".
                                                    resourceReader.getString(R.string.label_start_a_7_day_free_trial__price__then) else
                                                    resourceReader.getString(
                                                        R.string.label_start_subscription_for__price_,
                                                        fixedPrice
                                                    )

                                            // The leading P of the period is stripped, e.g. "P7D"
                                            // becomes "7D", before calculateEndDate; the subtitle
                                            // stays empty unless the billing strategy allows a
                                            // trial.
                                            subtitleText.value =
                                                (if (isTrialAvailable(currentTariff)) skuDetails.freeTrialPeriod else skuDetails.subscriptionPeriod)
                                                    .replace("P", "").let { period ->
                                                        val strategy = billingManager.billingStrategy
                                                        if (strategy.isTrialAvailable())
                                                            resourceReader.getString(
                                                                strategy.getTitleRes(),
                                                                calculateEndDate(period)
                                                            )
                                                        else ""
                                                    }
                                            // The trial flag drives both the shown duration and
                                            // the price digits, so the two stay consistent.
                                            val freeTrial = isTrialAvailable(currentTariff)
                                            tariffDuration = humanDuration(
                                                currentTariff,
                                                freeTrial
                                            )
                                            priceDigit =
                                                priceDigit(currentTariff, freeTrial)
                                        }
                                        // Rent and forever licenses use the price in the header
                                        // and the strategy's description for the subtitle.
                                        LicenseType.RENT -> {
                                            headerText.value =
                                                resourceReader.getString(
                                                    R.string.label_get__min_title__price,
                                                    fixedPrice
                                                )
                                            subtitleText.value = resourceReader.getString(billingManager.billingStrategy.getDescriptionRes())
                                        }
                                        LicenseType.FOREVER -> {
                                            headerText.value =
                                                resourceReader.getString(
                                                    R.string.label_get__credits__price,
                                                    fixedPrice
                                                )
                                            subtitleText.value = resourceReader.getString(billingManager.billingStrategy.getDescriptionRes())
                                        }
                                        else -> {
                                        }
                                    }
                                    /**
                                     * Включить сразу чекаут
                                     */
                                    if (startState != OFFER) onActionClick()
                                }
                                else -> {

                                }
                            }
                            // Two or more tariffs select the multi-tariff style and publish the
                            // product for selection; zero or one gives the single style.
                            when (this.product.tariffs.size) {
                                in 2..Int.MAX_VALUE -> {
                                    // postValue delivers on a later main-thread pass, so observers
                                    // see this after the fields set through value.
                                    selectedProduct.postValue(this.product)
                                    TARIFF_MULTUSUBS
                                }
                                else -> TARIFF_SINGLE
                            }
                        } else {
                            // если у продуктов разные типы лицензий, то показываем сгруппированный список
                            val singlePurchasesLicenseTypes = productList.map {
                                // A purchased product is classified by its first access's tariff,
                                // any other by its first tariff; either list being empty throws.
                                if (it.isPurchased) {
                                    it.accesses.first().tariff.licenseType
                                } else {
                                    it.tariffs.first().licenseType
                                }
                            }
                            // Distinct license types decide the layout, e.g. SUBSCRIPTION and RENT
                            // give grouped items, while RENT and RENT give a flat list.
                            productItems.postValue(
                                if (singlePurchasesLicenseTypes.toSet().size > 1) {
                                    this.buildGroupedItems(productList)
                                } else {
                                    this.buildFlatItems(productList)
                                }
                            )
                            // Unlike the single-product branch, no checkout is started here for a
                            // non-OFFER start frame.
                            if (pageState.value == UNKNOWN) {
                                pageState.value = startState
                            }
                            TARIFF_MULTI
                        }
                }
            }
        }
        binding.rootLayout.applyWindowInsets()
        binding.viewModel = getViewModel()
        binding.lifecycleOwner = this
        // The callback is tied to the view lifecycle, so it is removed with the view; while
        // present it replaces the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The view model decides how back moves between frames.
                getViewModel().resolvePageState()
            }
        })
        // The background is shown only in portrait, evaluated each time the view is created.
        binding.showBackground =
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        return binding.root
    }

    override fun onDestroy() {
        // Refreshes the retention banner before the base implementation runs, on the activity's
        // scope, which outlives this screen.
        val model = getViewModel()
        // The launch returns at once, so the refresh completes after super.onDestroy and outlives
        // this fragment.
        requireActivity().lifecycleScope.launch { model.refreshRetentionBanner() }
        super.onDestroy()
    }

    companion object {
        const val TAG = "SuitableProductFragment"
    }

}
