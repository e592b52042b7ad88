/*
 * View model that routes player screen events to tab navigation, help navigation or analytics, and
 * exposes a download UI state that starts at Initial.
 */
package valvovia

import com.belroro.compose.settings.help.support.OpenSupportSubject

import com.belroro.managers.auth.AccountManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.belroro.base.BaseViewModel

class PlayerEventHandler2(
    val scope: TabNavigator,
    val navigator: AdPlayerRouter,
    val analytics: AnalyticsTracker,
    val resources: StringResolver,
    val settings: AccountManager
): BaseViewModel() {
    val mutableState = MutableStateFlow(DownloadsUiState.Initial)
    val state = mutableState.asStateFlow()

    fun handleEvent(event: MarkerType) {
        when (event) {
            is BackPressedEvent -> {
                scope.popBack(1)
            }

            is SettingsEvent -> {
                // Logged-in users get the support tab opened directly; others have their tabs
                // reset, a help destination pushed and help shown.
                if (event.isLoggedIn) {
                    scope.openTab(OpenSupportSubject.OTHER, true)
                } else {
                    scope.resetTabs()
                    Navigation.navigate(navigator.backStack(), HelpEvent(), navigator.destinations.current(), 2)
                    navigator.showHelp(OpenSupportSubject.OTHER)
                }
            }

            is AnalyticsActionButton -> {
                // Click events carry click params; every other event type is reported as an error
                // with a null code and the resolved action text.
                val taskId: Map<String, Any?> = when (event.eventType) {
                    EventType4.CLICK -> {
                        AnalyticsParams.clickParams(event.elementName, event.elementBlock, resources.getString(event.actionTextRes), ScreenMode.FullScreen)
                    }
                    else -> {
                        // The LinkedHashMap is mutable so errorType can be added, and it keeps
                        // insertion order, so errorType follows errorCode and errorText.
                        val errorParams = LinkedHashMap(mapOf("errorCode" to null, "errorText" to resources.getString(event.actionTextRes)))
                        errorParams["errorType"] = ScreenMode.FullScreen
                        errorParams
                    }
                }
                analytics.trackEvent(event.eventType, screen.name(), AnalyticsPayload(7, taskId))
            }
        }
    }
}
