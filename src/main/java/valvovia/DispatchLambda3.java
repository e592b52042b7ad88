/*
 * A Kotlin Function1 bound to a PaymentFormViewModel and an integer kind. Invoking it calls
 * reportFailure on the view model and returns Unit.INSTANCE. The kind picks a switch branch, but
 * all seven branches, including the default for unknown values, run the same steps, so every kind
 * behaves identically.
 */
package valvovia;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda3 implements Function1 {
    public final int kind;
    public final PaymentFormViewModel owner;

    /**
     * The view model is held by reference for the lambda's lifetime, so reportFailure always
     * reaches the instance given here.
     */
    public DispatchLambda3(PaymentFormViewModel paymentFormViewModel, int i) {
        this.kind = i;
        this.owner = paymentFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The invoke argument obj is never read; only kind and owner influence the call.
        switch (this.kind) {
            case 0:
                List list = PaymentFormViewModel.NON_RETRYABLE_CODES;
                PaymentFormViewModel paymentFormViewModel = this.owner;
                paymentFormViewModel.reportFailure();
                return Unit.INSTANCE;
            case 1:
                List list2 = PaymentFormViewModel.NON_RETRYABLE_CODES;
                PaymentFormViewModel paymentFormViewModel2 = this.owner;
                paymentFormViewModel2.reportFailure();
                return Unit.INSTANCE;
            case 2:
                List list3 = PaymentFormViewModel.NON_RETRYABLE_CODES;
                PaymentFormViewModel paymentFormViewModel3 = this.owner;
                paymentFormViewModel3.reportFailure();
                return Unit.INSTANCE;
            case 3:
                List list4 = PaymentFormViewModel.NON_RETRYABLE_CODES;
                PaymentFormViewModel paymentFormViewModel4 = this.owner;
                paymentFormViewModel4.reportFailure();
                return Unit.INSTANCE;
            case 4:
                List list5 = PaymentFormViewModel.NON_RETRYABLE_CODES;
                PaymentFormViewModel paymentFormViewModel5 = this.owner;
                paymentFormViewModel5.reportFailure();
                return Unit.INSTANCE;
            case 5:
                List list6 = PaymentFormViewModel.NON_RETRYABLE_CODES;
                PaymentFormViewModel paymentFormViewModel6 = this.owner;
                paymentFormViewModel6.reportFailure();
                return Unit.INSTANCE;
            default:
                List list7 = PaymentFormViewModel.NON_RETRYABLE_CODES;
                PaymentFormViewModel paymentFormViewModel7 = this.owner;
                paymentFormViewModel7.reportFailure();
                return Unit.INSTANCE;
        }
    }
}
