/*
 * Tracks the most recent BaseActivity the app has shown, so code without an Activity reference can
 * still reach it. The singleton registers itself for activity lifecycle callbacks when it is
 * built. Each time a BaseActivity is created, started or resumed, the stored weak reference is
 * replaced and published through activityFlow. Pause, stop and destroy change nothing, so the last
 * reference stays until another BaseActivity replaces it or the garbage collector clears it.
 */
package com.belroro.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belroro.AppDelegate
import com.belroro.base.BaseActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class CurrentActivityHelper @Inject constructor(
    @ApplicationContext context: Context
) : Application.ActivityLifecycleCallbacks {
    /**
     * The reference is weak so the helper never keeps a finished activity alive; get() returns
     * null once the activity is collected.
     */
    private var currentActivityRef: WeakReference<AppCompatActivity>? =
        null

    /**
     * Starts with the null reference and receives the same reference as currentActivityRef on each
     * update.
     */
    val activityFlow = MutableStateFlow(currentActivityRef)

    init {
        (context as AppDelegate).registerActivityLifecycleCallbacks(this)
    }

    fun getCurrentActivity(): AppCompatActivity? {
        return currentActivityRef?.get()
    }

    /**
     * Activities that are not BaseActivity subclasses are ignored, so the reference keeps the last
     * BaseActivity even while another activity is in front.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is BaseActivity<*>) {
            val reference = WeakReference<AppCompatActivity>(activity)
            currentActivityRef = reference
            activityFlow.value = reference
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is BaseActivity<*>) {
            val reference = WeakReference<AppCompatActivity>(activity)
            currentActivityRef = reference
            activityFlow.value = reference
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity<*>) {
            val reference = WeakReference<AppCompatActivity>(activity)
            currentActivityRef = reference
            activityFlow.value = reference
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
