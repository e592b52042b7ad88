/*
 * Dagger members injector for InternetProblemView; injectMembers is empty, so the instance passes
 * through untouched.
 */
package com.belroro.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InternetProblemView_MembersInjector implements MembersInjector<InternetProblemView> {
  @Override
  public void injectMembers(InternetProblemView instance) {
  }
}
