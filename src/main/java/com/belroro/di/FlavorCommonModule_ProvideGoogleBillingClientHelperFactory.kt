/*
 * Builds a GoogleBillingClientHelper from seven dependencies: the current-activity helper, Moshi,
 * two billing network APIs, the account manager, the Unleash repository and the billing utilities.
 * get() resolves each provider in field order and passes the results positionally to the helper's
 * constructor.
 */
package com.belroro.di

import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingUtils
import com.belroro.managers.billing.GoogleBillingClientHelper
import com.belroro.repositories.source.network.api.BillingApi
import com.belroro.repositories.source.network.api.GmsBillingApi
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.utils.CurrentActivityHelper
import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FlavorCommonModule_ProvideGoogleBillingClientHelperFactory : Factory<Any> {
  /**
   * Each field keeps a provider and not an instance, so nothing is resolved until get() runs.
   */
  val activityHelperProvider: Provider<CurrentActivityHelper>

  val moshiProvider: Provider<Moshi>

  val gmsBillingApiProvider: Provider<GmsBillingApi>

  val billingApiProvider: Provider<BillingApi>

  val accountManagerProvider: Provider<AccountManager>

  val unleashRepositoryProvider: Provider<UnleashRepository>

  val billingUtilsProvider: Provider<BillingUtils>

  public constructor(
    `module`: FlavorCommonModule,
    activityHelper: Provider<CurrentActivityHelper>,
    moshi: Provider<Moshi>,
    gmsBillingApi: Provider<GmsBillingApi>,
    billingApi: Provider<BillingApi>,
    accountManager: Provider<AccountManager>,
    unleashRepository: Provider<UnleashRepository>,
    billingUtils: Provider<BillingUtils>
  ) {
    this.activityHelperProvider = activityHelper
    this.moshiProvider = moshi
    this.gmsBillingApiProvider = gmsBillingApi
    this.billingApiProvider = billingApi
    this.accountManagerProvider = accountManager
    this.unleashRepositoryProvider = unleashRepository
    this.billingUtilsProvider = billingUtils
  }

  /**
   * Every call resolves all seven dependencies and returns a new helper. Reusing one helper
   * depends on how the binding is scoped where this factory is used.
   */
  public override fun `get`(): Any {
    val activityHelper: CurrentActivityHelper = activityHelperProvider.get()
    val moshi: Moshi = moshiProvider.get()
    val gmsBillingApi: GmsBillingApi = gmsBillingApiProvider.get()
    val billingApi: BillingApi = billingApiProvider.get()
    val accountManager: AccountManager = accountManagerProvider.get()
    val unleashRepository: UnleashRepository = unleashRepositoryProvider.get()
    val billingUtils: BillingUtils = billingUtilsProvider.get()
    // The arguments are passed by position, so their order must match the constructor's parameter
    // order. GmsBillingApi and BillingApi are distinct types, so swapping them would not compile.
    return GoogleBillingClientHelper(activityHelper, moshi, gmsBillingApi, billingApi,
      accountManager, unleashRepository, billingUtils)
  }
}
