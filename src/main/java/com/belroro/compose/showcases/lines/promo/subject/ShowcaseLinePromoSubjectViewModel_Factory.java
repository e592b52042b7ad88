/*
 * Dagger factory class for ShowcaseLinePromoSubjectViewModel, declared with no constructor
 * dependencies and with empty scope and qualifier metadata.
 */
package com.belroro.compose.showcases.lines.promo.subject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowcaseLinePromoSubjectViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
