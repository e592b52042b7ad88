/*
 * Builds one of three view models from a provider holder, chosen by kind. Kind 0 expects a
 * ProviderHolder2 and makes a ScreenViewModel3. Kind 1 expects a ProviderHolder3 and makes a
 * ContentViewModel. Any other kind expects a ProviderHolder4 and makes a VideoPlaybackViewModel.
 * Each branch pulls dependencies from the holder's provider.repositoryModule by calling get() at
 * build time and passes the stored line context last.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public final class ComponentFactory2 implements Function1 {
    public final int kind;
    public final AnalyticsLineContext lineContext;

    public ComponentFactory2(AnalyticsLineContext analyticsLineContext, int i) {
        this.kind = i;
        this.lineContext = analyticsLineContext;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The argument type must match the kind: a mismatch throws ClassCastException, and
                // null fails at getClass.
                ProviderHolder2 holder = (ProviderHolder2) obj;
                holder.getClass();
                RepositoryModule repositoryModule = holder.provider.repositoryModule;
                // Arguments are positional, so their order must track the ScreenViewModel3
                // constructor exactly.
                return new ScreenViewModel3(
                        repositoryModule.showcaseRepository.get(),
                        repositoryModule.tabNavigator.get(),
                        repositoryModule.analyticsTracker.get(),
                        repositoryModule.movieNavigator.get(),
                        repositoryModule.accountManager.get(),
                        this.lineContext
                );
            case 1:
                ProviderHolder3 holder2 = (ProviderHolder3) obj;
                holder2.getClass();
                RepositoryModule repositoryModule2 = holder2.provider.repositoryModule;
                // Fifteen positional arguments, several of them repository types. Reordering any
                // of them breaks the match with the ContentViewModel constructor.
                return new ContentViewModel(
                        repositoryModule2.metadataRepository.get(),
                        repositoryModule2.playbackController.get(),
                        repositoryModule2.tabNavigator.get(),
                        repositoryModule2.accountManager.get(),
                        repositoryModule2.favoritesInteractor.get(),
                        repositoryModule2.billingRepository.get(),
                        repositoryModule2.showcaseRepository.get(),
                        repositoryModule2.analyticsTracker.get(),
                        repositoryModule2.viewStateHandler.get(),
                        repositoryModule2.timedRequestHandler.get(),
                        repositoryModule2.purchaseRepository.get(),
                        repositoryModule2.settingsRepository.get(),
                        repositoryModule2.downloadCache.get(),
                        repositoryModule2.offlineRepository.get(),
                        this.lineContext
                );
            default:
                ProviderHolder4 holder3 = (ProviderHolder4) obj;
                holder3.getClass();
                RepositoryModule repositoryModule3 = holder3.provider.repositoryModule;
                // Reads channelRepository, which the other two branches do not use.
                return new VideoPlaybackViewModel(
                        repositoryModule3.channelRepository.get(),
                        repositoryModule3.tabNavigator.get(),
                        repositoryModule3.analyticsTracker.get(),
                        repositoryModule3.showcaseRepository.get(),
                        this.lineContext
                );
        }
    }
}
