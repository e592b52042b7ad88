/*
 * Holds a profile screen's state in a private MutableStateFlow that starts at
 * ShowcaseLineTvState.DEFAULT and exposes it read-only as stateFlow. The selected tab starts as
 * ShowcaseLine.EMPTY.
 */
package valvovia

import com.belroro.repositories.cases.ShowCasesRepository as ProfileRepository
import com.belroro.repositories.models.showcases.lines.tv.ShowcaseLineGovTv as ShowcaseLine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.belroro.base.BaseViewModel

class ProfileViewModel(private val repository: ProfileRepository) : BaseViewModel() {
    private val _profile = MutableStateFlow(ShowcaseLineTvState.DEFAULT)
    val stateFlow = _profile.asStateFlow()

    private var selectedTab = ShowcaseLine.EMPTY
}
