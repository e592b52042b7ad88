/*
 * Holds a content screen state in a StateFlow and, on construction, marks it as refreshing through
 * refreshState.
 */
package valvovia

import androidx.lifecycle.viewModelScope
import com.belroro.compose.settings.help.faq.SettingsHelpFaqScreenState as ContentUiState
import com.belroro.repositories.common.CommonRepository as FaqLegalContactsSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the content UI state and starts loading it when created.
 */
class ContentStateViewModel(
    val dataSource: AdPlayerRouter,
    val settings: StringMessenger,
    val preferences: FaqLegalContactsSource
) : BaseViewModel() {

    val mutableState = MutableStateFlow(ContentUiState(emptyList(), false))
    val state: StateFlow<ContentUiState> = mutableState.asStateFlow()

    /**
     * Runs after mutableState is initialized, because Kotlin runs initializers in declaration
     * order; placing this block above the property would call update on a still-null field.
     */
    init {
        refreshState()
    }

    fun refreshState() {
        mutableState.update { it.copy(isRefreshing = true) }

        viewModelScope.launch {
        }
    }
}
