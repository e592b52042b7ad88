/*
 * Holds the class-name key for the KeyModule entry; the typed field keeps the view model class
 * from being stripped by shrinking tools.
 */
package com.belroro.compose.showcases.lines.promo.subject;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShowcaseLinePromoSubjectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubjectViewModel";

  @KeepFieldType
  ShowcaseLinePromoSubjectViewModel keepFieldType;
}
