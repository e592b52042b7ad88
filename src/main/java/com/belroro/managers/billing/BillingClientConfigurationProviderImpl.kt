package com.belroro.managers.billing

import javax.inject.Inject

/**
 * The common flavour's BillingClientConfigurationProvider; one instance per singleton component.
 */
class BillingClientConfigurationProviderImpl @Inject constructor() : BillingClientConfigurationProvider
