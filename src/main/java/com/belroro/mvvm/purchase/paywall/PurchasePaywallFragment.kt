package com.belroro.mvvm.purchase.paywall

import com.belroro.mvvm.BaseFragment

/**
 * The old paywall screen's fragment, declared nowhere. Only its injector
 * (BuilderModule_BindPurchasePaywallFragment) names it, so it has no members of its own.
 */
class PurchasePaywallFragment : BaseFragment<PurchasePaywallViewModel>()
