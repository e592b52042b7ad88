package com.belroro.managers.feedback

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.File
import com.belroro.di.FeedBackModule
import com.belroro.repositories.settings.core.DataStoreWrapperImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 66: the in-app review prompt, wired as FeedBackModule wires it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackManagerTest {

    private var shown = 0
    private val store = DataStoreWrapperImpl(
        PreferenceDataStoreFactory.create {
            File(RuntimeEnvironment.getApplication().filesDir, "feedback.preferences_pb")
        }
    )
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
        assertEquals(0, shown)

        conditions.getValue(FeedbackConditionType.WATCHES).incrementProgress(1)
        manager.tryShowFeedbackDialog()
        manager.tryShowFeedbackDialog()
        assertEquals(1, shown)
    }

    @Test
    fun sessionsOlderThanAWeekDoNotCount() = runBlocking {
        val sessions = conditions.getValue(FeedbackConditionType.SESSIONS) as SessionsPerWeekCondition
        val eightDaysAgo = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000
        val key = stringSetPreferencesKey("FEEDBACK_CONDITION_SESSIONS_PER_WEEK_KEY")
        store.set(key, (1..4).map { (eightDaysAgo + it).toString() }.toSet() + "not a time")
        sessions.incrementProgress(1)

        assertEquals(1, sessions.getCurrentProgress())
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
}
