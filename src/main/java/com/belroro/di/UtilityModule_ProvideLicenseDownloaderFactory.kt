/*
 * Supplies LicenseDownloader instances from an OkHttpClient and the Context. The constructor takes
 * the client before the Context, but get() and providesLicenseDownloader take the Context first.
 * These two orders must not be mixed up when calling either one.
 */
package com.belroro.di

import android.content.Context
import com.belroro.player.LicenseDownloader
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideLicenseDownloaderFactory(module: UtilityModule,
                                                           okHttpClientProvider: dagger.internal.Provider<OkHttpClient>,
                                                           contextProvider: Provider<Context>) : Factory<LicenseDownloader> {
    /**
     * This is typed as dagger.internal.Provider, while the Context provider uses
     * javax.inject.Provider; get() is called the same way on both.
     */
    public val okHttpClientProvider: dagger.internal.Provider<OkHttpClient>

    public val contextProvider: Provider<Context>

    public override fun get(): LicenseDownloader {
        // Resolves the Context first, then the client.
        return providesLicenseDownloader(contextProvider.get(), okHttpClientProvider.get())
    }

    init {
        this.okHttpClientProvider = okHttpClientProvider
        this.contextProvider = contextProvider
    }

    public companion object {
        @JvmStatic
        public fun providesLicenseDownloader(context: Context, okHttpClient: OkHttpClient):
                LicenseDownloader {
            val instance = LicenseDownloader(context, okHttpClient)
            return instance
        }
    }
}
