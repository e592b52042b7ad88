/*
 * Shows the post-purchase congratulations screen. In onCreateView it reads the flow argument from
 * the fragment's Bundle and inflates the data-bound layout. It then fills the view model's live
 * data: the loading state, the title, a subtitle with a date derived from the tariff period, and a
 * message chosen by the exit action. The view model also gets the exit action and the whole flow
 * data.
 */
package com.belroro.mvvm.purchase.congrats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtPurchaseCongratsBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.applyWindowInsets
import com.belroro.mvvm.BaseFragment
import java.util.Calendar
import timber.log.Timber

class PurchaseCongratsFragment : BaseFragment<PurchaseCongratsViewModel>(
) {

    companion object {
        val TAG: String = PurchaseCongratsFragment::class.java.simpleName
    }

    // attach data argument
    private val flow: PurchaseCongratsFlowData by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_CONGRATS_PURCHASE_FLOW"
        // A missing argument passes this check and then fails at the cast below; a value of
        // another type throws ClassCastException naming the key.
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is PurchaseCongratsFlowData) {
            throw ClassCastException("Property $key has different class type")
        }
        value as PurchaseCongratsFlowData
    }

    // setup binding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: FmtPurchaseCongratsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fmt_purchase_congrats, container, false
        )
        binding.lifecycleOwner = this
        binding.viewModel = getViewModel()
        val rootView = binding.root
        rootView.applyWindowInsets()
        getViewModel().apply {
            // Loading is shown only for AuthFlow arguments.
            loadingLiveData.value = flow is PurchaseCongratsFlow.AuthFlow
            exitAction = flow.onExitAction
            flowData = flow
            titleLiveData.value = flow.product.title
            // Uses the free-trial period when it is not empty, otherwise the subscription period,
            // and strips the "P"; for example, "P7D" becomes "7D".
            val period = flow.tariff.skuDetails.run {
                freeTrialPeriod.ifEmpty { subscriptionPeriod }
            }.replace("P", "")
            val subtitle =
                if (getViewModel().isPhone) getViewModel().billingManager.billingStrategy.getTitleRes()
                else getViewModel().billingManager.billingStrategy.getTitleRes()
            // Starts from now with the minute, second and HOUR fields cleared, then moves forward
            // by the period.
            val calendar =
                Calendar.getInstance().apply {
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.HOUR, 0)
                    // Only the first matching unit letter is applied, checked in the order D, W,
                    // M, Y: "7D" adds 7 days and "1M" adds one month. If the number does not
                    // parse, the error is logged and the date is not shifted.
                    try {
                        when {
                            period.contains("D") -> {
                                add(Calendar.DAY_OF_MONTH, period.replace("D", "").toInt())
                            }
                            period.contains("W") -> {
                                add(Calendar.WEEK_OF_MONTH, period.replace("W", "").toInt())
                            }
                            period.contains("M") -> {
                                add(Calendar.MONTH, period.replace("M", "").toInt())
                            }
                            period.contains("Y") -> {
                                add(Calendar.YEAR, period.replace("Y", "").toInt())
                            }
                        }
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }
            // The subtitle resource is formatted with the computed date through the view model's
            // shared dateFormat.
            subtitleLiveData.value =
                resourceReader.getString(
                    subtitle, PurchaseCongratsViewModel.dateFormat.format(calendar.time)
                )
            // This when covers every OnExitAction value, so a new enum value needs its own message
            // here.
            messageLiveData.value =
                when (flow.onExitAction) {
                    OnExitAction.BACK -> resourceReader.getString(R.string.purchase_congrats_back)
                    OnExitAction.PLAY_VIDEO -> resourceReader.getString(R.string.purchase_congrats_play_video)
                    OnExitAction.OPEN_FTU -> resourceReader.getString(R.string.purchase_congrats_open_ftu)
                }
        }
        return rootView
    }

}
