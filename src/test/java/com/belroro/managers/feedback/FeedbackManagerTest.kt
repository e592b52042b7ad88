/*
 * Checks the review-prompt conditions and manager built through the same FeedBackModule providers.
 * These tests back them with a preferences DataStore file in the app's files directory and use a
 * FeedbackDialog that only counts its show calls. The last test instead starts the full app. It
 * pulls the manager provider out of the generated component by reflection and counts review
 * requests in the log.
 */
package com.belroro.managers.feedback

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.File
import java.time.Duration
import com.belroro.AppDelegate
import com.belroro.di.FeedBackModule
import com.belroro.repositories.settings.core.DataStoreWrapperImpl
import com.belroro.start.Screen
import com.belroro.start.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Job 65: the in-app review prompt, wired as FeedBackModule wires it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackManagerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StubServer.start()
        }
    }

    private var shown = 0
    private val store = DataStoreWrapperImpl(
        PreferenceDataStoreFactory.create {
            File(RuntimeEnvironment.getApplication().filesDir, "feedback.preferences_pb")
        }
    )
    /**
     * A map keyed by FeedbackConditionType; getValue throws if a type was not provided.
     */
    private val conditions = FeedBackModule.provideFeedBackConditions(
        FeedBackModule.provideSessionsPerWeekCondition(store),
        FeedBackModule.provideWatchesCondition(store),
        FeedBackModule.provideDownloadCondition(store),
    )
    private val manager = FeedBackModule.provideFeedbackManager(
        object : FeedbackDialog {
            override fun show() {
                shown++
            }
        },
        conditions,
    )

    @Test
    fun secondWatchedTitleAsksForReviewOnce() = runBlocking {
        conditions.getValue(FeedbackConditionType.WATCHES).incrementProgress(1)
        manager.tryShowFeedbackDialog()
        // One watch leaves the watches condition unfulfilled, so the manager shows nothing.
        assertEquals(0, shown)

        conditions.getValue(FeedbackConditionType.WATCHES).incrementProgress(1)
        manager.tryShowFeedbackDialog()
        manager.tryShowFeedbackDialog()
        // The second watch fulfils the condition. Two tries still show the dialog only once.
        assertEquals(1, shown)
    }

    @Test
    fun sessionsOlderThanAWeekDoNotCount() = runBlocking {
        val sessions = conditions.getValue(FeedbackConditionType.SESSIONS) as SessionsPerWeekCondition
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms; the L keeps the arithmetic in long.
        val eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000
        val key = stringSetPreferencesKey("FEEDBACK_CONDITION_SESSIONS_PER_WEEK_KEY")
        // Four timestamps from 1 to 4 ms after the eight-days-ago mark, plus one entry that is not
        // a number.
        store.set(key, (1..4).map { (eightDaysAgo + it).toString() }.toSet() + "not a time")
        sessions.incrementProgress(1)

        assertEquals(1, sessions.getCurrentProgress())
        // After one increment, one stored entry remains: the old entry and the unparsable one are
        // gone, and only the new session is left.
        assertEquals(1, store.get(key, emptySet()).size)
        assertFalse(sessions.isFulfilled())
    }

    @Test
    fun oneDownloadIsEnough() = runBlocking {
        val downloads = conditions.getValue(FeedbackConditionType.DOWNLOADS)
        assertFalse(downloads.isFulfilled())
        downloads.incrementProgress(1)
        assertTrue(downloads.isFulfilled())
    }

    /**
     * In the started app, a download counted as DownloadWorker counts it, each time through the
     * manager that the app's component hands a worker, asks the real FeedbackDialogImpl's Play
     * review flow once. Here Play Store is missing, so the review manager logs the request and
     * then fails it.
     */
    @Test
    @Config(application = AppDelegate::class)
    fun completedDownloadsAskTheAppsReviewFlowOnce() {
        Screen.launch(null, Duration.ofMillis(500))
        val app = RuntimeEnvironment.getApplication() as AppDelegate
        val component = app.componentManager().generatedComponent()
        // The field name must match the field declared on the app's component; getDeclaredField
        // throws if it does not.
        val managers = component.javaClass.getDeclaredField("provideFeedbackManagerProvider")
            .apply { isAccessible = true }.get(component) as javax.inject.Provider<*>
        // Counts log entries under the PlayCore tag whose message holds requestInAppReview.
        fun asked() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }

        FeedbackManager.launchIncrementProgress(managers.get() as FeedbackManager, FeedbackConditionType.DOWNLOADS)
        // Polls for up to 40 × 250 ms = 10 s and stops at the first request.
        for (i in 0 until 40) {
            if (asked() > 0) break
            Screen.run(Duration.ofMillis(250))
        }
        assertEquals(1, asked())

        FeedbackManager.launchIncrementProgress(managers.get() as FeedbackManager, FeedbackConditionType.DOWNLOADS)
        Screen.run(Duration.ofSeconds(1))
        // A second download through a newly obtained manager adds no request.
        assertEquals(1, asked())
    }
}
