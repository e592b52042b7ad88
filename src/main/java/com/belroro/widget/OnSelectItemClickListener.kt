/*
 * Receives the tariff chosen by click or by initial selection.
 */
package com.belroro.widget

import com.belroro.repositories.models.ProductTariff

interface OnSelectItemClickListener {

    fun onTariffSelected(tariff: ProductTariff)

}
