/*
 * Holds the static provideFeedBackConditions entry point, which gathers the three condition
 * singletons into the keyed map from FeedBackModule.
 */
package com.belroro.di

import com.belroro.managers.feedback.DownloadCondition
import com.belroro.managers.feedback.FeedbackCondition
import com.belroro.managers.feedback.FeedbackConditionType
import com.belroro.managers.feedback.SessionsPerWeekCondition
import com.belroro.managers.feedback.WatchesCondition
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FeedBackModule_ProvideFeedBackConditionsFactory : Factory<Map<FeedbackConditionType, FeedbackCondition>> {
  override fun get(): Map<FeedbackConditionType, FeedbackCondition> =
      throw NullPointerException()

  companion object {
    // The map type here carries no wildcard, which is what @JvmSuppressWildcards on the module's
    // declarations produces. The three arguments go to the object module in the same order.
    @JvmStatic
    fun provideFeedBackConditions(
      sessionCondition: SessionsPerWeekCondition,
      watchesCondition: WatchesCondition,
      downloadCondition: DownloadCondition,
    ): Map<FeedbackConditionType, FeedbackCondition> =
        FeedBackModule.provideFeedBackConditions(sessionCondition,
        watchesCondition, downloadCondition)
  }
}
