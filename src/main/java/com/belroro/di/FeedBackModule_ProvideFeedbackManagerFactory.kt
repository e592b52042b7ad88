/*
 * Holds the static provideFeedbackManager entry point; its metadata records the Singleton scope of
 * the FeedbackManager provider.
 */
package com.belroro.di

import com.belroro.managers.feedback.FeedbackCondition
import com.belroro.managers.feedback.FeedbackConditionType
import com.belroro.managers.feedback.FeedbackDialog
import com.belroro.managers.feedback.FeedbackManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class FeedBackModule_ProvideFeedbackManagerFactory : Factory<FeedbackManager> {
  override fun get(): FeedbackManager = throw NullPointerException()

  companion object {
    // Passes the dialog and the condition map to the FeedBackModule object and returns the manager
    // as is, without a null check.
    @JvmStatic
    fun provideFeedbackManager(
      feedbackDialog: FeedbackDialog,
      conditions: Map<FeedbackConditionType, FeedbackCondition>,
    ): FeedbackManager =
        FeedBackModule.provideFeedbackManager(feedbackDialog,
        conditions)
  }
}
