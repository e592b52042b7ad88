package valvovia

/**
 * Paywall content with several tariff items and the selected one's index.
 */
data class MultiTariff(
    override val subTitle: String,
    override val title: String,
    val items: List<MultiTariffItem>,
    val selectedItem: Int,
    override val buttonText: String,
    override val flexibleTrialSwitchEnabled: Boolean,
    override val flexibleTrialSwitchState: Boolean?,
    override val trialDays: Int
) : PaywallContent
