/*
 * Builds RestorePasswordViewModel instances through Dagger's Factory interface. The constructor
 * stores five providers, for the router, resource reader, account manager, dialog resolver and
 * auth repository, and each get() call pulls one value from each provider and passes them to a new
 * view model.
 */
package com.belroro.mvvm.auth.restore;

import com.belroro.dialogs.DialogResolver;
import com.belroro.managers.auth.AccountManager;
import com.belroro.repositories.auth.AuthRepository;
import com.belroro.router.AuthRouter;
import com.belroro.utils.ResourceReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RestorePasswordViewModel_Factory implements Factory {
    public final Provider<AuthRouter> routerProvider;

    public final Provider<ResourceReader> readerProvider;

    public final Provider<AccountManager> accountManagerProvider;

    public final Provider<DialogResolver> dialogResolverProvider;

    public final Provider<AuthRepository> authRepositoryProvider;

    /**
     * The parameter order here fixes which provider fills which view model argument; swapping two
     * providers of different types would fail to compile, but the constructor itself does not
     * check for null.
     */
    public RestorePasswordViewModel_Factory(Provider<AuthRouter> routerProvider,
                                            Provider<ResourceReader> readerProvider, Provider<AccountManager> accountManagerProvider,
                                            Provider<DialogResolver> dialogResolverProvider,
                                            Provider<AuthRepository> authRepositoryProvider) {
        this.routerProvider = routerProvider;
        this.readerProvider = readerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.dialogResolverProvider = dialogResolverProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    /**
     * Providers are resolved left to right in the view model's constructor order: router, reader,
     * account manager, dialog resolver, then auth repository. A new RestorePasswordViewModel is
     * created on every call, even when a provider returns a shared instance.
     */
    @Override
    public final Object get() {
        return new RestorePasswordViewModel(routerProvider.get(), readerProvider.get(), accountManagerProvider.get(), dialogResolverProvider.get(), authRepositoryProvider.get());
    }
}
