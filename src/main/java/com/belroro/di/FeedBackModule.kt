/*
 * Assembles FeedbackManager as a singleton from the feedback dialog and a map of conditions keyed
 * by FeedbackConditionType. Each of the three conditions is its own singleton built on the shared
 * DataStoreWrapper, and the map provider ties each one to its key.
 */
package com.belroro.di

import com.belroro.managers.feedback.DownloadCondition
import com.belroro.managers.feedback.FeedbackCondition
import com.belroro.managers.feedback.FeedbackConditionType
import com.belroro.managers.feedback.FeedbackDialog
import com.belroro.managers.feedback.FeedbackManager
import com.belroro.managers.feedback.SessionsPerWeekCondition
import com.belroro.managers.feedback.WatchesCondition
import com.belroro.repositories.settings.core.DataStoreWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(value = [SingletonComponent::class])
object FeedBackModule {
    @Provides
    @Singleton
    fun provideFeedbackManager(
        feedbackDialog: FeedbackDialog,
        conditions: Map<FeedbackConditionType, @JvmSuppressWildcards FeedbackCondition>
    ): FeedbackManager {
        return FeedbackManager(feedbackDialog, conditions)
    }

    @Provides
    @Singleton
    fun provideFeedBackConditions(
        sessionCondition: SessionsPerWeekCondition,
        watchesCondition: WatchesCondition,
        downloadCondition: DownloadCondition
    ): Map<FeedbackConditionType, @JvmSuppressWildcards FeedbackCondition> {
        // One entry per key. mapOf keeps only the last value for a repeated key, so a new
        // condition type needs its own key here.
        return mapOf(
            FeedbackConditionType.SESSIONS to sessionCondition,
            FeedbackConditionType.WATCHES to watchesCondition,
            FeedbackConditionType.DOWNLOADS to downloadCondition,
        )
    }

    @Provides
    @Singleton
    fun provideSessionsPerWeekCondition(dataStore: DataStoreWrapper) =
        SessionsPerWeekCondition(dataStore)

    @Provides
    @Singleton
    fun provideWatchesCondition(dataStore: DataStoreWrapper) =
        WatchesCondition(dataStore)

    @Provides
    @Singleton
    fun provideDownloadCondition(dataStore: DataStoreWrapper) =
        DownloadCondition(dataStore)
}
