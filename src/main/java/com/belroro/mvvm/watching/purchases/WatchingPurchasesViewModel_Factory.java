/*
 * Builds WatchingPurchasesViewModel instances for Dagger from seven providers captured once in
 * final fields. get() resolves each provider and passes the results by position to the view model
 * constructor. Providers are read only inside get(), never during construction. The constructor
 * does no work beyond storing them.
 */
package com.belroro.mvvm.watching.purchases;

import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.billing.BillingRepository;
import com.belroro.repositories.cases.ShowCasesRepository;
import com.belroro.repositories.common.CommonRepository;
import com.belroro.router.MainRouter;
import com.belroro.utils.ResourceReader;
import com.belroro.utils.analytics.helper.AnalyticsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchingPurchasesViewModel_Factory implements Factory<WatchingPurchasesViewModel> {

    public final Provider<ShowCasesRepository> showCasesRepositoryProvider;

    public final Provider<BillingRepository> billingRepositoryProvider;

    public final Provider<ResourceReader> resourceReaderProvider;

    public final Provider<MainRouter> mainRouterProvider;

    public final Provider<CommonRepository> commonRepositoryProvider;

    public final Provider<AccountManager> accountManagerProvider;

    public final Provider<AnalyticsHelper> analyticsHelperProvider;

    // Stores the providers as given without resolving or null-checking them, so a bad binding only
    // fails inside get().
    public WatchingPurchasesViewModel_Factory(Provider<ShowCasesRepository> showCasesRepositoryProvider,
        Provider<BillingRepository> billingRepositoryProvider,
        Provider<ResourceReader> resourceReaderProvider, Provider<MainRouter> mainRouterProvider,
        Provider<CommonRepository> commonRepositoryProvider,
        Provider<AccountManager> accountManagerProvider,
        Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.showCasesRepositoryProvider = showCasesRepositoryProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.resourceReaderProvider = resourceReaderProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.commonRepositoryProvider = commonRepositoryProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public WatchingPurchasesViewModel get() {
        // Arguments are resolved left to right, from showCasesRepositoryProvider to
        // analyticsHelperProvider. If, say, billingRepositoryProvider throws, the five later
        // providers are never asked and no view model is built. Each call resolves all seven
        // providers again, so the dependencies each new view model receives depend on how every
        // provider is bound.
        return new WatchingPurchasesViewModel(showCasesRepositoryProvider.get(), billingRepositoryProvider.get(), resourceReaderProvider.get(), mainRouterProvider.get(), commonRepositoryProvider.get(), accountManagerProvider.get(), analyticsHelperProvider.get());
    }
}
