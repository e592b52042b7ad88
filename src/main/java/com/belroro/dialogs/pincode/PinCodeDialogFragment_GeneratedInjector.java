/*
 * Empty entry point that Hilt installs in the fragment component; the fragment's component is cast
 * to it when the fragment attaches.
 */
package com.belroro.dialogs.pincode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PinCodeDialogFragment.class)
public interface PinCodeDialogFragment_GeneratedInjector {
}
