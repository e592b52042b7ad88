/*
 * Empty Hilt entry point installed in the fragment component; the forever-purchases base fragment
 * casts its generated component to this type.
 */
package com.belroro.compose.settings.purchases.forever;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingsPurchasesForeverFragment.class) @GeneratedEntryPoint @InstallIn(dagger.hilt.android.components.FragmentComponent.class) public interface SettingsPurchasesForeverFragment_GeneratedInjector {
}
