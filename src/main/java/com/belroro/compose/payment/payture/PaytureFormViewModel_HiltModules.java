package com.belroro.compose.payment.payture;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two Hilt modules generated for the Payture form view model.
 */
@OriginatingElement
public final class PaytureFormViewModel_HiltModules {
    @InstallIn
    @dagger.Module
    public abstract static class BindsModule {
    }

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
    }
}
