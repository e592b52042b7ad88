/*
 * Holds the no-account screen's state: the sign-up flow set by NoAccountFragment, and default
 * content assets loaded once at construction.
 */
package com.belroro.mvvm.account

import androidx.lifecycle.viewModelScope
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.ContentAssets
import com.belroro.router.AuthRouter
import com.belroro.utils.MutableSafeLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoAccountViewModel @Inject constructor(
    val authRouter: AuthRouter,
    val commonRepository: CommonRepository,
) : BaseViewModel() {

    /**
     * Set in NoAccountFragment.onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flow: SignUpFlowData
    val contentAssets = MutableSafeLiveData(ContentAssets.EMPTY)

    init {
        // The value starts as ContentAssets.EMPTY and is replaced once this IO-dispatched load
        // returns.
        viewModelScope.launch(Dispatchers.IO) {
            contentAssets.value = commonRepository.getDefaultAssets().data.productBackground.contentAssets
        }
    }
}
