/*
 * Reports a purchase action for a product, flagged monthly or not.
 */
package com.belroro.widget

import androidx.databinding.BindingMethods
import com.belroro.repositories.models.Product

@BindingMethods
interface OnMultiProductPurchaseActionListener {
    fun onProductPurchaseAction(product: Product, isTypeMonthly: Boolean): Unit
}
