/*
 * Exposes subtitle settings as UI state. Background and size options are sorted and their titles
 * resolved to strings, and data loading starts on creation.
 */
package valvovia
import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.base.BaseViewModel

class ResourceViewModel(
    val repository: PlayerSettingsRepository,
    val resources: StringResolver,
    val preferences: PlayerPreferences,
    val settingsStore: SubtitleSettingsStore
) : BaseViewModel() {


    val backgroundColors: List<SubtitleBackground> = SubtitleBackground.entries.sortedWith(OptionComparator(0))
    val sizes: List<SubtitleSize> = SubtitleSize.entries.sortedWith(OptionComparator(1))

    /**
     * The initial state selects BLACK_BACKGROUND and MEDIUM, with both trailing Int values at -1.
     */
    val _uiState = MutableStateFlow(SubtitleUiState(backgroundColors.map {
        (resources as AndroidStringResolver).getString(it.titleRes)
    }, sizes.map {
        (resources as AndroidStringResolver).getString(it.titleRes)
    },
        SubtitleBackground.BLACK_BACKGROUND,
        SubtitleSize.MEDIUM,
        -1,
        -1))

    val uiState  = ErrorSupport.asReadOnly(_uiState)

    /**
     * Runs after the properties above are initialized, so the launched block finds _uiState
     * already built.
     */
    init {
        loadData()
    }

    fun loadData() {
        CoroutineLauncher2.launch(
            ComposeHelpers5.getViewModelScope(this),
            block = DownloadPlanBlock(this, null, 18))
    }
}
