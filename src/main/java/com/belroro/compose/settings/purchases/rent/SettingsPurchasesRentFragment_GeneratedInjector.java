/*
 * Empty Hilt entry point installed in the fragment component; the rent-purchases base fragment
 * casts its generated component to this type.
 */
package com.belroro.compose.settings.purchases.rent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingsPurchasesRentFragment.class) @GeneratedEntryPoint @InstallIn(dagger.hilt.android.components.FragmentComponent.class) public interface SettingsPurchasesRentFragment_GeneratedInjector {
}
