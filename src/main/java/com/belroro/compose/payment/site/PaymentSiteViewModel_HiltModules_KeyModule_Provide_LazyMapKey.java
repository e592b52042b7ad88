package com.belroro.compose.payment.site;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PaymentSiteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * A constant expression, so javac inlines this value wherever it is read.
     */
    public static final int key = 0;
}
