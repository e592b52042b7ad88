/*
 * Dagger factory for the key-set entry that marks ShowcaseLinePromoSubjectViewModel as a Hilt view
 * model. The value is a constant true, matching KeyModule.provide, because only the presence of
 * the class key carries information.
 */
package com.belroro.compose.showcases.lines.promo.subject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowcaseLinePromoSubjectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  // Needs no state or dependencies, since every call yields the same boxed true.
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ShowcaseLinePromoSubjectViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
