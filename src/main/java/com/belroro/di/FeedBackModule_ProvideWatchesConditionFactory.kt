/*
 * Holds the static provideWatchesCondition entry point for the FeedBackModule object.
 */
package com.belroro.di

import com.belroro.managers.feedback.WatchesCondition
import com.belroro.repositories.settings.core.DataStoreWrapper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FeedBackModule_ProvideWatchesConditionFactory : Factory<WatchesCondition> {
  override fun get(): WatchesCondition = throw NullPointerException()

  companion object {
    // Hands the DataStoreWrapper to the module and returns its WatchesCondition as is, with no
    // null check.
    @JvmStatic
    fun provideWatchesCondition(dataStore: DataStoreWrapper): WatchesCondition =
        FeedBackModule.provideWatchesCondition(dataStore)
  }
}
