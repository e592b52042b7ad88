/*
 * Supplies BiometricHelper instances from a CurrentActivityHelper and a ResourceReader. The
 * constructor only stores the two providers. get() resolves them and passes them to the static
 * provideBiometricHelper, the one place where the helper is built. Code that already holds both
 * dependencies can call that function directly.
 */
package com.belroro.di

import com.belroro.utils.BiometricHelper
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.ResourceReader
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilityModule_ProvideBiometricHelperFactory(
    module: UtilityModule,
    currentActivityHelperProvider: Provider<CurrentActivityHelper>,
    resourceReaderProvider: Provider<ResourceReader>
) : Factory<BiometricHelper> {
    public val currentActivityHelperProvider: Provider<CurrentActivityHelper>

    public val resourceReaderProvider: Provider<ResourceReader>

    /**
     * Resolves the activity helper first and the resource reader second. Each call returns a new
     * BiometricHelper.
     */
    public override fun get(): BiometricHelper {
        return provideBiometricHelper(currentActivityHelperProvider.get(),
                resourceReaderProvider.get())
    }

    init {
        this.currentActivityHelperProvider = currentActivityHelperProvider
        this.resourceReaderProvider = resourceReaderProvider
      
    }


    public companion object {
        @JvmStatic
        public fun provideBiometricHelper(currentActivityHelper: CurrentActivityHelper,
                                          resourceReader: ResourceReader): BiometricHelper {
            val instance = BiometricHelper(currentActivityHelper, resourceReader)
            
            return instance
        }
    }
}
