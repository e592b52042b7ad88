package valvovia;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 sends PaymentFormEvent to the owner and returns Unit. Any other kind builds the payment
 * button state.
 */
public final class DispatchLambda implements Function0
{
    public final int kind;
    public final PaymentFormViewModel owner;
    
    public DispatchLambda(final PaymentFormViewModel owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final PaymentDisplayMode displayMode = this.owner.displayMode;
                final long tariffId = displayMode.tariffId;
                final TariffOption firstOption = (TariffOption)CollectionsKt.firstOrNull(displayMode.getOptions());
                // With no tariff options, the button uses option value 0.
                final int optionValue = firstOption != null ? firstOption.getValue() : 0;
                final String priceAmount = String.valueOf(this.owner.displayMode.getPriceAmount());
                final ResourceProvider resources = this.owner.resources;
                return PaymentButtonState.create(optionValue, tariffId, priceAmount, ((ResourceProviderImpl)resources).getString(com.belroro.R.string.payture_form_btn, new Object[0]));
            }
            case 0: {
                this.owner.onAction(PaymentFormEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
