/*
 * Holds the state of the legal screen and loads the chosen document from the common repository.
 * Each refresh sets loading, clears the network error and fetches on the IO dispatcher. When the
 * fetch ends it posts the cleaned text and turns loading off. A true connectionProblem value, or
 * the force-refresh listener, starts another refresh.
 */
package com.belroro.mvvm.settings.legal

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.entity.NetErrorEntity
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.common.CommonRepository
import com.belroro.compose.settings.legal.LegalType as LegalDocument
import com.belroro.repositories.handleError
import com.belroro.repositories.models.LegalInfo
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.ResourceReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsLegalViewModel @Inject constructor(
        val router: SettingsRouter,
        val commonRepository: CommonRepository,
        val resReader: ResourceReader
) : BaseViewModel() {

    val legalInfo: MutableSafeLiveData<LegalInfo> = MutableSafeLiveData(LegalInfo.EMPTY)
    val title: MutableSafeLiveData<String> = MutableSafeLiveData(resReader.getString(R.string.legal_terms_of_use))
    val loading: MutableSafeLiveData<Boolean> = MutableSafeLiveData(true)
    val connectionProblem: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)

    /**
     * The fragment sets this before calling refresh, and it decides which document id is
     * requested.
     */
    var legalType: LegalType = LegalType.TERMS_OF_USE

    val netError: MutableSafeLiveData<NetErrorEntity> = MutableSafeLiveData(NetErrorEntity.DEFAULT)

    init {
        // The observer is registered once, for the life of the view model, with no lifecycle
        // owner.
        connectionProblem.observeForever { if (it) onForceRefresh.onForceRefresh() }
    }

    fun refresh() {
        // This is set directly on the caller's thread. The later updates use postValue because
        // they run on the IO dispatcher.
        loading.value = true
        netError.postValue(NetErrorEntity.DEFAULT)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Any type other than TERMS_OF_USE requests the POLICY document.
                val result = if (legalType != LegalType.TERMS_OF_USE) commonRepository.getLegal(LegalDocument.POLICY.id)
                else commonRepository.getLegal(LegalDocument.TOS.id)


                result.handleError {
                    netError.postValue(NetErrorEntity.from(it))
                }

                val loadedLegalInfo = result.data as LegalInfo
                // Strips carriage returns and tabs. For example, "a\r\n\tb" becomes "a\nb".
                val legalInfoText = loadedLegalInfo.text
                        .replace("\r", "")
                        .replace("\t", "")
                legalInfo.postValue(loadedLegalInfo.copy(text = legalInfoText))

                loading.postValue(false)
            }
        }
    }

    /**
     * Lets pull-to-refresh or the offline view trigger the same reload.
     */
    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }
}
