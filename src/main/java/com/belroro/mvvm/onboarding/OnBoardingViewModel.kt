/*
 * Keeps the onboarding screen's state as observable values: the page, a finishing flag, the list
 * of pages, whether the registration page was shown, and a title read from resources.
 * setOnBoarding publishes the pages with registration pages moved last, and records in settings
 * that onboarding was shown. A finished registration video or a click on a registration item sets
 * registrationShown. skipOnBoarding sets finishing and asks the main router to select a bottom
 * tab, passing null.
 */
package com.belroro.mvvm.onboarding

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.onboarding.OnVideoCompletedListener
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.models.OnBoardingType
import com.belroro.repositories.models.Product
import com.belroro.repositories.settings.common.CommonSettingsRepository
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import kotlinx.coroutines.launch
import javax.inject.Inject

class OnBoardingViewModel @Inject constructor(
    val router: AuthRouter,
    private val mainRouter: MainRouter,
    private val commonSettingsRepository: CommonSettingsRepository,
    resReader: ResourceReader,
) : BaseViewModel(), OnItemClickListener<OnBoarding>, OnVideoCompletedListener<OnBoarding> {
    var product: Product? = null

    val page = MutableSafeLiveData(0)
    val finishing = MutableSafeLiveData(false)
    val onBoardings = MutableSafeLiveData<List<OnBoarding>>(listOf())
    val registrationShown = MutableSafeLiveData(false)
    val title = MutableSafeLiveData(resReader.getString(R.string.onBoarding_registration))

    override fun onItemLongClick(position: Int, viewType: Int, item: OnBoarding) {}

    /**
     * Only a registration page's finished video sets the flag; other page types leave it
     * unchanged.
     */
    override fun onVideoCompleted(item: OnBoarding) {
        if (item.type == OnBoardingType.REGISTRATION) {
            registrationShown.value = true
        }
    }

    override fun onItemClick(position: Int, viewType: Int, model: OnBoarding) {
        // A click has the same effect as a finished video. The check only skips assigning a value
        // the flag already holds.
        if (model.type == OnBoardingType.REGISTRATION && registrationShown.value != true) {
            registrationShown.value = true
        }
    }

    fun skipOnBoarding() {
        finishing.value = true
        mainRouter.selectBottomTab(null)
    }

    /**
     * sortedBy on a Boolean key puts false before true and keeps the given order among equal keys.
     * For example, [REGISTRATION, A, B] becomes [A, B, REGISTRATION].
     */
    fun setOnBoarding(items: List<OnBoarding>) {
        // the registration page goes last
        onBoardings.value = items.sortedBy { it.type == OnBoardingType.REGISTRATION }
        // The list is published without waiting for this write, which runs in viewModelScope and
        // is cancelled if the view model is cleared first.
        viewModelScope.launch {
            commonSettingsRepository.markOnboardingShowed()
        }
    }
}
