/*
 * Supplies FtuStateObserver objects through Dagger's Factory interface, holding the EventsModule
 * it was built with.
 */
package com.belroro.di;

import com.belroro.utils.FtuStateObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventsModule_ProvideFtuStateObserverFactory implements Factory {
    public final EventsModule module;

    public EventsModule_ProvideFtuStateObserverFactory(EventsModule module) {
        this.module = module;
    }

    /**
     * Each call constructs a new FtuStateObserver with no arguments, so callers never share an
     * instance unless a scope caches it.
     */
    @Override
    public final Object get() {
        return new FtuStateObserver();
    }
}
