/*
 * Holds the static provideSessionsPerWeekCondition entry point, which calls the FeedBackModule
 * object with the shared DataStoreWrapper.
 */
package com.belroro.di

import com.belroro.managers.feedback.SessionsPerWeekCondition
import com.belroro.repositories.settings.core.DataStoreWrapper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FeedBackModule_ProvideSessionsPerWeekConditionFactory : Factory<SessionsPerWeekCondition> {
  override fun get(): SessionsPerWeekCondition = throw NullPointerException()

  companion object {
    // The result is returned as is; because FeedBackModule is an object, no module instance
    // parameter is needed.
    @JvmStatic
    fun provideSessionsPerWeekCondition(dataStore: DataStoreWrapper):
        SessionsPerWeekCondition =
        FeedBackModule.provideSessionsPerWeekCondition(dataStore)
  }
}
