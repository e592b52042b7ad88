/*
 * Holds the static provideDownloadCondition entry point; FeedBackModule is an object, so the
 * module is called directly with no instance.
 */
package com.belroro.di

import com.belroro.managers.feedback.DownloadCondition
import com.belroro.repositories.settings.core.DataStoreWrapper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FeedBackModule_ProvideDownloadConditionFactory : Factory<DownloadCondition> {
  override fun get(): DownloadCondition = throw NullPointerException()

  companion object {
    // Returns the module's DownloadCondition as is, with no null check.
    @JvmStatic
    fun provideDownloadCondition(dataStore: DataStoreWrapper): DownloadCondition =
        FeedBackModule.provideDownloadCondition(dataStore)
  }
}
