/*
 * Shows a first-time-use flow whose step is chosen while the view is created. The step is CONGRATS
 * when the product argument holds a tariff equal to the tariff argument, PROFILE when profiles are
 * enabled, and otherwise the view model finishes at once. For CONGRATS it works out an end date
 * from the tariff's period and puts it into the view model's input text. A card stack shows the
 * view model's videos. Appearing cards update the current video and the dismissed flag, swipes go
 * to the view model, and the view model's swipe events animate the top card away. Back presses are
 * consumed.
 */
package com.belroro.mvvm.onboarding.ftu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.belroro.R
import com.belroro.databinding.FmtFtuBinding
import com.belroro.extensions.applyWindowInsets
import com.belroro.extensions.argument
import com.belroro.mvvm.BaseFragment
import com.belroro.lists.CatalogueVideo.ftu.FtuRateAdapter
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject

class FtuFragment : BaseFragment<FtuViewModel>(), CardStackListener {
    companion object {
        val TAG: String = FtuFragment::class.java.simpleName
    }

    private val product: Product? by argument("BUNDLE_PRODUCT_KEY")
    private val tariff: ProductTariff? by argument("BUNDLE_TARIFF_KEY")
    private val watchContentId: Long by argument("BUNDLE_WATCH_CONTENT_KEY", 0L)

    //fields
    @Inject
    lateinit var rateAdapter: FtuRateAdapter

    /**
     * Created in onCreateView with this fragment as the listener; the swipe observer in
     * onViewCreated relies on it already existing.
     */
    private lateinit var manager: CardStackLayoutManager
    lateinit var binding: FmtFtuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        manager = CardStackLayoutManager(requireContext(), this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_ftu, container, false)
        viewModel.run {
            // Finds the tariff argument among the product's tariffs by equality and takes its
            // skuDetails. A null product, null tariffs or no match leads to the else branch.
            val tariff = product?.tariffs?.firstOrNull { it == tariff }?.skuDetails
            val ftuState =
                if (tariff != null) {
                    placeholderName.value = product?.title.orEmpty()
                    // A non-empty free trial period wins over the subscription period. For "P7D",
                    // removing "P" leaves "7D", and the D branch adds 7 days.
                    val periodStr = if (tariff.freeTrialPeriod.isEmpty()) tariff.subscriptionPeriod else tariff.freeTrialPeriod
                    val durationStr = periodStr.replace("P", "")
                    // The billing's title text takes the end date, on phones and tablets alike.
                    val resId = billingManager.billingStrategy.getTitleRes()

                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.HOUR, 0)
                    try {
                        // Branches are tried in the order D, W, M, Y, and only the first match
                        // applies. "P2W" adds two weeks. "1Y2M" reaches the M branch, where "1Y2"
                        // fails toInt.
                        when {
                            durationStr.contains("D") -> {
                                calendar.add(Calendar.DAY_OF_MONTH, durationStr.replace("D", "").toInt())
                            }
                            durationStr.contains("W") -> {
                                calendar.add(Calendar.WEEK_OF_MONTH, durationStr.replace("W", "").toInt())
                            }
                            durationStr.contains("M") -> {
                                calendar.add(Calendar.MONTH, durationStr.replace("M", "").toInt())
                            }
                            durationStr.contains("Y") -> {
                                calendar.add(Calendar.YEAR, durationStr.replace("Y", "").toInt())
                            }
                        }
                    } catch (th: Throwable) {
                        // On a failed count the calendar keeps today's date, and the text below is
                        // still set from it.
                        Timber.e(th)
                    }
                    // The billing strategy's title string receives the date formatted with the
                    // view model's shared dateFormat.
                    inputText.value = resourceReader.getString(resId, FtuViewModel.dateFormat.format(calendar.time))
                    FtuState.CONGRATS
                } else {
                    if (isProfileEnable())
                        FtuState.PROFILE
                    else {
                        // The flow is finished from inside onCreateView, and the computed state
                        // stays UNKNOWN.
                        onFinishClick()
                        FtuState.UNKNOWN
                    }
                }
            // Only an UNKNOWN state is replaced, so a state the view model already holds survives
            // view recreation. The placeholder and input text above are still recomputed.
            if (state.value == FtuState.UNKNOWN)
                state.value = ftuState
        }
        // This enabled callback does nothing, so system back has no effect while this view's
        // lifecycle is active.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
        binding.root.applyWindowInsets()
        // Cards stack from the top, three are visible, and only horizontal swipes are allowed.
        with(manager) {
            setStackFrom(StackFrom.Top)
            setVisibleCount(3)
            setCanScrollHorizontal(true)
            setCanScrollVertical(false)
        }
        with(binding) {
            rateBinding.cardStack.run {
                layoutManager = manager
                adapter = rateAdapter
            }
            viewModel = this@FtuFragment.viewModel
            lifecycleOwner = this@FtuFragment
            // On focus gained or lost in the profile step, an empty input (profileName, which the
            // name field writes) is filled with the current profile's name.
            profileBinding.nameInput.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                viewModel?.let {
                    if (it.state.value == FtuState.PROFILE && it.profileName.value.isNullOrEmpty()) {
                        it.profileName.value = it.accountManager.profilesState.value.firstOrNull()?.name.orEmpty()
                    }
                }
            }
        }
        return binding.root
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {}

    /**
     * The direction is passed on as is, including null.
     */
    override fun onCardSwiped(direction: Direction?) {
        viewModel.onCardSwiped(direction)
    }

    override fun onCardRewound() {}

    override fun onCardCanceled() {}

    override fun onCardAppeared(view: View?, position: Int) {
        viewModel.run {
            val videos = videos.value
            currentVideo = videos?.getOrNull(position)
            // Marks the flow dismissed once the last card appears: with 3 videos, positions 0 and
            // 1 give false and 2 gives true. With no list, the comparison is against Int.MAX_VALUE
            // and gives false.
            isDismissed = position >= videos?.size?.minus(1) ?: Int.MAX_VALUE
        }
    }

    override fun onCardDisappeared(view: View?, position: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.run {
            videos.observe(viewLifecycleOwner, Observer {
                rateAdapter.submitList(it)
            })
            // Each event sets the animation to the emitted direction, normal duration and a
            // decelerating curve. It then smooth-scrolls one past the top position, which the card
            // stack carries out as swiping the top card.
            swipeEvent.observe(viewLifecycleOwner, Observer { direction ->
                val setting = SwipeAnimationSetting.Builder()
                    .setDirection(direction)
                    .setDuration(Duration.Normal.duration)
                    .setInterpolator(DecelerateInterpolator())
                    .build()
                manager.setSwipeAnimationSetting(setting)
                with(binding.rateBinding.cardStack) {
                    layoutManager?.run {
                        // The scroll happens only when the recycler's layout manager is a
                        // CardStackLayoutManager, which topPosition requires.
                        if (this@run is CardStackLayoutManager) {
                            topPosition.run {
                                this@with.smoothScrollToPosition(this + 1)
                            }
                        }
                    }
                }
            })
        }
    }
}
