/*
 * Trampoline activity that forwards each launch to MainActivity and closes itself. After Hilt
 * setup in initialize, it asks pushService whether the intent is a Galvenor intent, logs that, the
 * deep-link flag, task-root state and the intent's active FLAG_ACTIVITY_ names, then copies data
 * and extras into a MainActivity intent whose flags depend on those checks. The rest is Hilt
 * plumbing: a context-available listener added in init, a lazily created ActivityComponents that
 * supplies the component and state holder, and a view-model factory wrapped for Hilt.
 */
package com.belroro

import android.content.Intent
import android.os.Build
import android.os.Bundle

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import com.belroro.compose.main.MainActivity

import java.lang.reflect.Field

import javax.inject.Inject

import valvovia.ActivityComponents
import valvovia.AndroidCompat
import valvovia.BaseActivity
import valvovia.ComponentHolder
import valvovia.ComponentProvider
import valvovia.EmptyMarker7
import valvovia.ErrorReporter2
import valvovia.InjectOnContextListener
import valvovia.LogLevel2
import valvovia.LogTag
import valvovia.LogTags
import valvovia.MutationGuard
import valvovia.ViewModelProviderFactory

public class TaskLauncher : BaseActivity(), ComponentHolder {

    @Inject public lateinit var pushService: ComponentProvider

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: super.onCreate dispatches the context-available listener added in init,
        // and pushService is read only after that.
        initialize(savedInstanceState)
        val isGalvenorIntent = pushService.isGalvenorIntent(this, intent)
        val hasData = intent.data != null
        EmptyMarker7.debug("isGalveNorIntent = $isGalvenorIntent", LogTag("TaskLauncher"))
        EmptyMarker7.debug("hasDeepLink = $hasData", LogTag("TaskLauncher"))
        EmptyMarker7.debug("isTaskRoot = $isTaskRoot", LogTag("TaskLauncher"))

        // Lists Intent's own int fields named FLAG_ACTIVITY_*, reads each static value with
        // getInt(null), and keeps those sharing any bit with intent.flags. With only
        // FLAG_ACTIVITY_NEW_TASK set this gives " Active Flags: FLAG_ACTIVITY_NEW_TASK" plus any
        // other constant overlapping that bit; with no flags it is just the prefix.
        val launchMode: String =
            run {
                val intent = intent
                // Collect all potential flag fields
                val flags: MutableList<Field> =
                    intent.javaClass.declaredFields
                        .filter { it.name.startsWith("FLAG_ACTIVITY_") && it.type == Int::class.javaPrimitiveType }
                        .toMutableList()

                // Filter only those that are included in current intent.flags
                val activeFlags: MutableList<Field> =
                    flags
                        .filter { field ->
                            val value = field.getInt(null)
                            // A constant counts if any of its bits are set, so a zero-valued
                            // constant never matches.
                            intent.flags and value != 0
                        }.toMutableList()

                activeFlags.map(Field::getName).joinToString(prefix = " Active Flags: ")
            }

        if (!"TaskLauncher".isBlank()) {
            val tag = LogTag("TaskLauncher")
            // EmptyMarker7.logger is assigned in AppDelegate.onCreate; while it is null the method
            // reports and returns early, skipping both the forward to MainActivity and finish().
            if (EmptyMarker7.logger == null) {
                ErrorReporter2.report("logger must be initialized first")
                return
            }
            MutationGuard.log(LogLevel2.DEBUG, tag, null, launchMode)
        } else {
            if (EmptyMarker7.logger == null) {
                ErrorReporter2.report("logger must be initialized first")
                return
            }
            MutationGuard.log(LogLevel2.DEBUG, LogTags.DEFAULT, null, launchMode)
        }
        // Launches MainActivity with the rebuilt intent, then closes this activity so it never
        // stays in the back stack.
        startActivity(intent.asMain(MainActivity::class.java, hasData, isGalvenorIntent))
        finish()
    }

    override fun finish() {
        super.finish()
        // From API 34 the transition goes through AndroidCompat with the theme's colorPrimary;
        // older versions pass 0, 0 to suppress the enter and exit animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AndroidCompat.overrideTransition(
                this,
                resources.getColor(R.color.colorPrimary, theme),
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The receiver is the incoming intent; the new explicit intent keeps its data and all its
     * extras, but not its flags.
     */
    private fun <T : Any> Intent.asMain(
        clazz: Class<out T>,
        hasDeepLink: Boolean,
        isGalvenorIntent: Boolean,
    ): Intent {
        return Intent(this@TaskLauncher, clazz).apply {
            data = this@asMain.data
            putExtras(this@asMain)

            // A plain launch adds NEW_TASK and RESET_TASK_IF_NEEDED only when the incoming intent
            // had BROUGHT_TO_FRONT, otherwise no flags; a deep link or Galvenor intent always gets
            // CLEAR_TOP.
            if (!hasDeepLink && !isGalvenorIntent) {
                // Launcher brought to front: restore the existing task
                if (this@asMain.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED,
                    )
                }
            } else {
                // CLEAR_TOP reuses a running MainActivity in the task and closes the activities
                // above it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    /**
     * Wraps the inherited factory in Hilt's activity factory so Hilt view models can be created
     * for this activity.
     */
    override val defaultViewModelProviderFactory: ViewModelProviderFactory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private val componentManagerLock: Any = Any()

    /**
     * Volatile so the unsynchronized first read in getComponentManager sees a fully published
     * instance.
     */
    @Volatile private var componentManager: ActivityComponents? = null

    public var injected: Boolean = false

    init {
        addOnContextAvailableListener(InjectOnContextListener(this, 1))
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Double-checked creation: the fast path returns an existing manager without locking;
     * otherwise the lock is taken and the null check repeated, so concurrent callers still create
     * only one ActivityComponents.
     */
    public fun getComponentManager(): ActivityComponents =
        if (componentManager != null) componentManager!!
        else synchronized(componentManagerLock) {
            if (componentManager == null) {
                componentManager = createComponentManager()
            }
        }.let { componentManager!! }

    protected fun createComponentManager(): ActivityComponents = ActivityComponents(this)

    private fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponentManager().initStateHolder()
    }

    /**
     * The state holder is nullable, so clearing is skipped when none was created.
     */
    public override fun onDestroy() {
        super.onDestroy()
        getComponentManager().stateHolder?.clear()
    }
}
