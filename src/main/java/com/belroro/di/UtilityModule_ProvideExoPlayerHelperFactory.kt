/*
 * Supplies ExoPlayerHelper instances from six dependencies: the Context, a DownloadHelper, a
 * GmsHelper, the SettingsRepository, an OkHttpClient and the AccountManager. The constructor only
 * stores their providers. get() resolves all six and passes them to the static
 * provideExoPlayerHelper. That function is the one place the helper is built, and it can be called
 * directly when the dependencies are already available.
 */
package com.belroro.di

import android.content.Context
import com.belroro.managers.auth.AccountManager
import com.belroro.player.ExoPlayerHelper
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.utils.DownloadHelper
import com.belroro.utils.GmsHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideExoPlayerHelperFactory(
    module: UtilityModule,
    contextProvider: Provider<Context>,
    downloadHelperProvider: Provider<DownloadHelper>,
    gmsHelperProvider: Provider<GmsHelper>,
    settingsRepositoryProvider: Provider<SettingsRepository>,
    okHttpClientProvider: Provider<OkHttpClient>,
    accountManagerProvider: Provider<AccountManager>
) : Factory<ExoPlayerHelper> {
    public val contextProvider: Provider<Context>

    public val downloadHelperProvider: Provider<DownloadHelper>

    public val gmsHelperProvider: Provider<GmsHelper>

    public val settingsRepositoryProvider: Provider<SettingsRepository>

    public val okHttpClientProvider: Provider<OkHttpClient>

    public val accountManagerProvider: Provider<AccountManager>

    /**
     * Kotlin evaluates these arguments left to right. If one provider throws, the providers after
     * it are never asked and no helper is built.
     */
    public override fun get(): ExoPlayerHelper {
        return provideExoPlayerHelper(contextProvider.get(), downloadHelperProvider.get(),
                gmsHelperProvider.get(), settingsRepositoryProvider.get(), okHttpClientProvider.get(),
                accountManagerProvider.get())
    }

    /**
     * Assigns all six properties. None has an initializer, so these assignments give them their
     * values before get() can run.
     */
    init {
        this.contextProvider = contextProvider
        this.downloadHelperProvider = downloadHelperProvider
        this.gmsHelperProvider = gmsHelperProvider
        this.settingsRepositoryProvider = settingsRepositoryProvider
        this.okHttpClientProvider = okHttpClientProvider
        this.accountManagerProvider = accountManagerProvider
      
    }


    public companion object {
        @JvmStatic
        public fun provideExoPlayerHelper(
            context: Context,
            downloadHelper: DownloadHelper,
            gmsHelper: GmsHelper,
            settingsRepository: SettingsRepository,
            okHttpClient: OkHttpClient,
            accountManager: AccountManager
        ): ExoPlayerHelper {
            // The argument order must follow ExoPlayerHelper's constructor.
            val instance = ExoPlayerHelper(context, downloadHelper, gmsHelper,
                    settingsRepository, okHttpClient, accountManager)
            
            return instance
        }
    }
}
