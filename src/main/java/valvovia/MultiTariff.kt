/*
 * Immutable paywall content: tariff entries, selected index, button text, a flexible-trial switch
 * with nullable state, and trial days.
 */
package valvovia

import com.belroro.entity.SubsMultiTariffEntity

data class MultiTariff(
    val subTitle: String,
    val title: String,
    val items: List<SubsMultiTariffEntity>,
    val selectedItem: Int,
    val buttonText: String,
    val flexibleTrialSwitchEnabled: Boolean,
    val flexibleTrialSwitchState: Boolean?,
    val trialDays: Int
) : PaywallContent
