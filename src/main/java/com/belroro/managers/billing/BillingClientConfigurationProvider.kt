package com.belroro.managers.billing

/**
 * The billing client configuration of the build flavour, bound in BindsFlavorCommonModule.
 * Nothing in this build reads a member of it, so it declares none.
 */
interface BillingClientConfigurationProvider
