/*
 * Dagger MembersInjector for RetentionUserTariffView; injectMembers sets no fields, so calling it
 * leaves the view unchanged.
 */
package com.belroro.widget.retention;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RetentionUserTariffView_MembersInjector implements MembersInjector<RetentionUserTariffView> {
  @Override
  public void injectMembers(RetentionUserTariffView instance) {
  }
}
