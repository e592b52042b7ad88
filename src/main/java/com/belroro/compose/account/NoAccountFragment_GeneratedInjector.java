package com.belroro.compose.account;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares nothing; the fragment base only casts its component to this type.
 */
@OriginatingElement(
    topLevelClass = NoAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn
public interface NoAccountFragment_GeneratedInjector {
}
