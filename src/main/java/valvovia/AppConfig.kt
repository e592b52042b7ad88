package valvovia

import android.app.Application
import android.content.pm.ApplicationInfo
import javax.inject.Inject

/** The app's build settings that the logger reads: debug logging is on for a debuggable build. */
class AppConfig @Inject constructor(application: Application) {

    val isDebugEnabled: Boolean = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
