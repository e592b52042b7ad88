/*
 * Empty entry point installed in the fragment component. Hilt_PurchaseProductFragment casts its
 * component to this type on attach, but no members are injected.
 */
package com.belroro.compose.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseProductFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseProductFragment_GeneratedInjector {
}
