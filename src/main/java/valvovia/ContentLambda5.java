package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda5 implements Function2 {
    public final int kind;
    public final ListViewState list;

    /**
     * This constructor always selects kind 0.
     */
    public ContentLambda5(ListViewState listViewState) {
        this.kind = 0;
        this.list = listViewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ListViewState listViewState = this.list;
        ComposeContext composer = (ComposeContext) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                int iIntValue = num.intValue();
                // The second argument is bit 0 of the flags. The first is false only when the low
                // two bits are exactly 2. When the call is not executed, the group is skipped.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    FeedGridScreenKt.GridLayout(listViewState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Kind 1 ignores the flags passed in and always sends updateChangedFlags(1).
                FeedGridScreenKt.GridLayout(listViewState, composer, ResultUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * i is ignored. This constructor only selects kind 1.
     */
    public ContentLambda5(ListViewState listViewState, int i) {
        this.kind = 1;
        this.list = listViewState;
    }
}
