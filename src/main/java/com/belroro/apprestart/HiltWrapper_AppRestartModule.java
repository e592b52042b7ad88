/*
 * Pulls AppRestartModule's bindings into SingletonC by inclusion; SingletonC lists this wrapper,
 * which adds no bindings of its own.
 */
package com.belroro.apprestart;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(includes = AppRestartModule.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = AppRestartModule.class)
public final class HiltWrapper_AppRestartModule {
}
