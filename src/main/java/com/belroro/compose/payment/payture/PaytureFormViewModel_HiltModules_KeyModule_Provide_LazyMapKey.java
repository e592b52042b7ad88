package com.belroro.compose.payment.payture;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PaytureFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * A constant expression, so javac inlines this value wherever it is read.
     */
    public static final int key = 0;
}
