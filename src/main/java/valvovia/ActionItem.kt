package valvovia

/**
 * View model that holds only an analytics tracker and a tab navigator.
 */
public class ActionItem(
    @JvmField public val action: AnalyticsTracker,
    @JvmField public val navigator: TabNavigator
) : BaseViewModel()
