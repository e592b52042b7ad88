/*
 * Immutable state of a tabbed screen; currentProfile and navigationMode have no defaults, so every
 * constructor call must supply them.
 */
package valvovia

import com.belroro.repositories.models.NavigationMode


data class MultiTabScreenState(
    val currentProfile: Profile,
    val selectedTabIndex: Int = 0,
    val firstActiveDownload: DownloadStateAndVideo? = null,
    val showDownloadProgressBar: Boolean = false,
    val navigationMode: NavigationMode
)
