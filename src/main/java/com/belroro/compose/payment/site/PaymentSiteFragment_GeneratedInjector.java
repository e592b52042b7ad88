/*
 * Empty entry point installed in FragmentComponent; Hilt_PaymentSiteFragment casts its component
 * to it while attaching.
 */
package com.belroro.compose.payment.site;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentSiteFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PaymentSiteFragment_GeneratedInjector {
}
