package com.belroro.compose.auth.restore;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares nothing; the fragment base only casts its component to this type.
 */
@OriginatingElement(
    topLevelClass = RestorePasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn
public interface RestorePasswordFragment_GeneratedInjector {
}
