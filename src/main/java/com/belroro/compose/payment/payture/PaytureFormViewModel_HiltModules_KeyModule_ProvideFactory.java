/*
 * Raw-typed Dagger factory for the key-set entry that marks PaytureFormViewModel as a Hilt view
 * model. The QualifierMetadata ties it to the HiltViewModelMap.KeySet qualifier, and get returns
 * the shared Boolean.TRUE on every call while keeping no state.
 */
package com.belroro.compose.payment.payture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    })
public final class PaytureFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        // Creates a factory instance when the holder class is initialized
        static {
            new PaytureFormViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
