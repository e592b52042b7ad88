/*
 * Two suspend entry points drive in-app display. runInAppShow clears the model's sent flag and
 * starts the delayed permission callback in the view model's scope. It then asks for a runtime
 * permission when the entry's destination id is -1. showInAppMessage puts one InApp through a
 * chain of gates: no active holder, the show filter, then either priority or all three limit
 * checkers, then at least one variant. After that it either shows the message at once or adds it
 * to the manager's queue, skipping ids that are already current or queued.
 */
package valvovia

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper
import com.belroro.compose.general.GeneralViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun runInAppShow(
    model: GeneralViewModel,
    permission: String,
    item: NavigationEntry,
    delayMillis: Long,
) {
    // The flag is cleared first, before the delayed coroutine below is started.
    model.sentFlag.set(false)
    // launch returns at once, so the permission check below runs without waiting for delayMillis.
    model.viewModelScope.launch {
        model.onPermissionRequested(delayMillis)
    }

    val navArgs = item.destination
    // A null destination, or any id other than -1, skips the permission request entirely.
    if (navArgs != null && navArgs.id == -1) {
        val permissionsHelper = model.permissionsHelper
        val ctx = permissionsHelper.context
        // The launcher is fired only when the permission is not yet granted, and its result comes
        // back through the launcher's callback, not here.
        if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsHelper.requestPermissionLauncher.launch(permission)
        }
    }
}

/**
 * Shows an in-app message right away when possible, otherwise adds it to the showing queue
 * unless it duplicates the current or a queued one.
 */
suspend fun showInAppMessage(scope: CoroutineScope, app: InApp, cf: SessionCoordinator, startTime: Long) {
    // Skip while another in-app is active
    val activeHolder = cf.manager.currentHolder
    // A holder that exists but reports inactive does not block the new in-app.
    val isCurrentlyShowing = activeHolder != null && (activeHolder as ActionTarget).isActive()
    if (isCurrentlyShowing) {
        ErrorSupport.logInfo(scope, "InApp is active. Skip ${app.id}")
        return
    }
    val handler = cf.repository as InAppEligibility

    // Non-priority in-apps must also pass the show-limit and frequency checkers
    val filtered = handler.showFilter.filter(listOf(app))
    // Priority in-apps bypass the checkers but still have to survive showFilter. all() stops at
    // the first failing checker: if showLimit passes and frequency fails, sessionLimit never runs
    // and control goes to the final else.
    if (filtered.isNotEmpty() && (app.isPriority || arrayOf(
            handler.showLimitChecker,
            handler.frequencyChecker,
            handler.sessionLimitChecker
        ).let { checkers -> ExceptionGuard.runCatching(true) { checkers.all { it.check() } } })
    ) {
        // Build the display queue entry
        val variant = app.form.variants.firstOrNull()
        // Only the first variant is ever shown, so an empty variant list ends here.
        if (variant == null) {
            ErrorSupport.logInfo(scope, "InApp ${app.id} has no variants to show. Skipping.")
            return
        }
        // The same holder is given to the listener and to the render callback, so both see the
        // timestamp, starting at 0L.
        val shownAt = TimestampHolder().apply { value = Timestamp(0L) }
        val shouldSendTags = cf.featureToggles.isEnabled("MobileSdkShouldSendInAppTags")
        val tags = GalvenorUtils.getInAppTags(app, shouldSendTags)
        val manager = cf.manager

        // Build the target InApp wrapper
        val listener = TypedHolder2(startTime, variant, tags, cf, shownAt)
        val inAppTypeWrapper = InAppTypeWrapper(
            variant,
            listener,
            { cf.onInAppRendered(shownAt) },
            tags
        )

        // Show immediately if the activity is ready and nothing is shown or pending
        val activity = manager.currentActivity
        // An immediate show needs a live, non-finishing activity and neither a current nor a
        // pending holder.
        val shouldImmediate = activity != null &&
            !activity.isFinishing &&
            manager.currentHolder == null &&
            manager.pendingHolder == null
        if (shouldImmediate) {
            val timer = PushTimer.forEvent("INIT_SDK")
            AdLogger.log(
                manager,
                "In-app with id ${variant.inAppId} is going to be shown immediately $timer after init"
            )
            manager.showInApp(inAppTypeWrapper, false)
        } else {
            // Otherwise queue it unless it duplicates the current or a queued one
            val currentModel = (manager.currentHolder as ActionTarget?)?.wrapper?.inAppType?.inAppId
            val incoming = variant.inAppId
            if (currentModel == inAppTypeWrapper.inAppType.inAppId) {
                AdLogger.log(
                    manager,
                    "In-app with id $incoming is not added to showing queue as duplicate"
                )
            } else if (manager.inAppQueue.any {
                it.inAppType.inAppId == inAppTypeWrapper.inAppType.inAppId
            }) {
                // Already queued
                ErrorSupport.logWarning(
                    "In-app with id $incoming already exists in showing queue!",
                    manager,
                    null
                )
            } else {
                manager.inAppQueue.add(inAppTypeWrapper)
                AdLogger.log(
                    manager,
                    "In-app with id $incoming is added to showing queue and will be shown later"
                )
            }
        }
    } else {
        // This branch is also reached when showFilter drops the in-app, not only when a limit
        // checker fails.
        ErrorSupport.logInfo(
            scope,
            "InApp ${app.id} failed final show-limits and frequency check. Skipping."
        )
    }
}
