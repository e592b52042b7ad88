/*
 * Builds a catalogue view model on demand. The constructor only keeps three providers. Each get
 * call asks every provider for a value and passes the three values straight into the view model's
 * constructor.
 */
package com.belroro.mvvm.catalogue;

import com.belroro.utils.AnalyticsEventProducer;
import com.belroro.utils.analytics.helper.AnalyticsHelper;
import com.belroro.utils.events.CatalogueSelectedTabProducer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogueViewModel_Factory implements Factory {
    /**
     * Public and final: the field is set once in the constructor and never reassigned.
     */
    public final Provider<AnalyticsHelper> analyticsHelperProvider;

    public final Provider<AnalyticsEventProducer> analyticsEventProducerProvider;

    public final Provider<CatalogueSelectedTabProducer> catalogueSelectedTabProducerProvider;

    public CatalogueViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AnalyticsEventProducer> analyticsEventProducerProvider, Provider<CatalogueSelectedTabProducer> catalogueSelectedTabProducerProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.analyticsEventProducerProvider = analyticsEventProducerProvider;
        this.catalogueSelectedTabProducerProvider = catalogueSelectedTabProducerProvider;
    }

    /**
     * Returns Object because Factory is implemented raw, so callers cast the result. The argument
     * order must match the view model's constructor: analytics helper, then event producer, then
     * selected-tab producer.
     */
    @Override
    public final Object get() {
        return new CatalogueViewModel(analyticsHelperProvider.get(),analyticsEventProducerProvider.get(),catalogueSelectedTabProducerProvider.get());
    }
}
