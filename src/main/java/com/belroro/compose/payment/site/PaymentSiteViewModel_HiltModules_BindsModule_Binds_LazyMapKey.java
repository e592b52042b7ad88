/*
 * Holds PaymentSiteViewModel's fully qualified name as the lazy class key of the binds entry; the
 * typed field keeps that class through shrinking.
 */
package com.belroro.compose.payment.site;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PaymentSiteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belroro.compose.payment.site.PaymentSiteViewModel";

  @KeepFieldType
  PaymentSiteViewModel keepFieldType;
}
