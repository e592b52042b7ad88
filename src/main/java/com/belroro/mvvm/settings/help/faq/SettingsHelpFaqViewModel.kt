/*
 * Loads the FAQ and holds the screen's state: the flattened question list, a loading flag and the
 * index of the selected row. Construction starts a fetch at once. Item clicks toggle the
 * selection, and long clicks do nothing.
 */
package com.belroro.mvvm.settings.help.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belroro.entity.FaqEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.common.CommonRepository
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.MutableSafeLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsHelpFaqViewModel @Inject constructor(
    val router: SettingsRouter,
    val appLauncher: AppLauncher,
    private val commonRepository: CommonRepository,
) : BaseViewModel(), OnItemClickListener<FaqEntity> {
    internal val faqs = MutableSafeLiveData<List<FaqEntity>>(emptyList())
    val loading = MutableLiveData(true)
    /**
     * -1 means no row is selected.
     */
    internal val selectedIndex = MutableLiveData(-1)

    init {
        refresh()
    }

    override fun onItemLongClick(position: Int, id: Int, model: FaqEntity) { }

    /**
     * Toggles the selection. With 2 selected, tapping 2 sets -1 and tapping 5 sets 5.
     */
    override fun onItemClick(position: Int, id: Int, model: FaqEntity) {
        val index = selectedIndex.value
        if (index == null || index != position) {
            selectedIndex.value = position
        } else {
            selectedIndex.value = -1
        }
    }

    /**
     * Sets loading on the calling thread, then fetches on the IO dispatcher, which is why results
     * are posted with postValue.
     */
    fun refresh() {
        loading.value = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = commonRepository.getFaq()
                // Flattens the groups into one list with one counter across all groups, so ids run
                // from 1 to N without repeats. Only each group's first answer is marked isRoot.
                // For example, groups of 2 and 1 answers give ids 1, 2, 3 with isRoot true, false,
                // true.
                faqs.postValue(result.data.let { list ->
                    var i = 0L

                    list.map { faqGroup ->
                        val groupTitle = faqGroup.title
                        faqGroup.answers.mapIndexed { index, faqEntity ->
                            val isFirst = index == 0
                            FaqEntity(
                                id = ++i,
                                group = groupTitle,
                                question = faqEntity.question,
                                answer = faqEntity.answer,
                                isRoot = isFirst,
                            )
                        }
                    }.flatten()
                })
                loading.postValue(false)
            }
        }
    }
}
