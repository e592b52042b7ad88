package valvovia
import com.belroro.base.BaseViewModel

class ProfileViewModel(private val repository: ProfileRepository) : BaseViewModel() {
    /**
     * State starts as ShowcaseLineTvState.DEFAULT.
     */
    private val _profile = FlowHolders.create(ShowcaseLineTvState.DEFAULT)
    /**
     * Observers read the state through this view instead of _profile.
     */
    val stateFlow = FlowViews.readOnly(_profile)

    private var selectedTab = ShowcaseLine.EMPTY
}
