package com.belroro.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesUtilityModule_ProvideFeedbackDialogFactory implements Factory<com.belroro.managers.feedback.FeedbackDialog> {
  private final ProvidesUtilityModule module;

  private final Provider<com.belroro.managers.feedback.FeedbackDialogImpl> feedbackDialogProvider;

  private ProvidesUtilityModule_ProvideFeedbackDialogFactory(ProvidesUtilityModule module, Provider<com.belroro.managers.feedback.FeedbackDialogImpl> feedbackDialogProvider) {
    this.module = module;
    this.feedbackDialogProvider = feedbackDialogProvider;
  }

  @Override
  public com.belroro.managers.feedback.FeedbackDialog get() {
    return provideFeedbackDialog(module, feedbackDialogProvider.get());
  }

  public static ProvidesUtilityModule_ProvideFeedbackDialogFactory create(ProvidesUtilityModule module, Provider<com.belroro.managers.feedback.FeedbackDialogImpl> feedbackDialogProvider) {
    return new ProvidesUtilityModule_ProvideFeedbackDialogFactory(module, feedbackDialogProvider);
  }

  public static com.belroro.managers.feedback.FeedbackDialog provideFeedbackDialog(ProvidesUtilityModule instance, com.belroro.managers.feedback.FeedbackDialogImpl feedbackDialog) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackDialog(feedbackDialog));
  }
}
