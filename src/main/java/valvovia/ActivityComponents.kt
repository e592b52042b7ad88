package valvovia

import android.app.Activity
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Hilt's component manager for an activity, with the saved-state holder that the activity fills
 * in onCreate and clears in onDestroy.
 */
class ActivityComponents(activity: Activity) : ActivityComponentManager(activity) {

    var stateHolder: SavedStateHandleHolder? = null
        private set

    /** Takes the holder from Hilt and, while it is empty, gives it the activity's creation extras. */
    fun initStateHolder() {
        val holder = savedStateHandleHolder
        stateHolder = holder
        if (holder.isInvalid) {
            holder.setExtras((activity as ComponentActivity).defaultViewModelCreationExtras)
        }
    }
}
