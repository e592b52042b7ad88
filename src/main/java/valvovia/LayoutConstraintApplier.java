/*
 * Callback that takes a ConstraintSetEditor and pins the close button's top and end edges to the
 * same edges of the in-app layout, using the stored margins, then returns Unit.
 */
package valvovia;

import android.view.View;

import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutConstraintApplier extends Lambda implements Function1 {
    public final CloseButtonView closeButton;
    public final InAppConstraintLayout layout;
    public final int topMargin;
    public final int endMargin;

    /**
     * The first int is the top margin and the second the end margin; super(1) gives the lambda an
     * arity of one.
     */
    public LayoutConstraintApplier(int i, int i2, InAppConstraintLayout inAppConstraintLayout, CloseButtonView closeButtonView) {
        super(1);
        this.closeButton = closeButtonView;
        this.layout = inAppConstraintLayout;
        this.topMargin = i;
        this.endMargin = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintSetEditor constraintSet = (ConstraintSetEditor) obj;
        // Both views are read as View only for getId, whose results become the endpoints of each
        // connect call.
        View closeButton = this.closeButton;
        View layout = this.layout;
        // side 3 is the top edge, side 7 the end edge
        constraintSet.connect(closeButton.getId(), 3, layout.getId(), 3, this.topMargin);
        constraintSet.connect(closeButton.getId(), 7, layout.getId(), 7, this.endMargin);
        return Unit.INSTANCE;
    }
}
