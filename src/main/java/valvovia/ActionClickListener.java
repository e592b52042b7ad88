/*
 * Reports a screen's user interactions to an analytics tracker. Each callback null-checks its
 * arguments, then calls AnalyticsTracker.trackEventDefaults with an event type, the screen name
 * from the held ScreenAction, a small lambda object built from the callback's arguments, and the
 * fixed value 4. onShow sends a SHOW event and every other callback sends a CLICK event. The mode
 * fixed at construction changes only which variant onShow passes to ShowLambda. onDrag, onFocus
 * and onHover also give this listener itself to the lambda they build.
 */
package valvovia;

public final class ActionClickListener implements ActionListener, ViewActionListener, ItemActionListener {
    /**
     * Supplies the screen name for every tracked event; it is read at call time, not copied at
     * construction.
     */
    public final ScreenAction action;
    public final BillingRepository2 context;
    /**
     * The tracker that every callback reports to through the static trackEventDefaults.
     */
    public final AnalyticsTracker handler;
    /**
     * Read by onShow to choose the ShowLambda variant.
     */
    public final int mode;

    @Override
    public final void onShow(SectionItem sectionItem) {
        // getClass() throws NullPointerException on a null item, so nothing is tracked for a null
        // argument.
        sectionItem.getClass();
        // Mode 0 builds ShowLambda(sectionItem, 0) and mode 1 builds ShowLambda(sectionItem, 1).
        // Any other mode, for example 7, builds ShowLambda(sectionItem, 5). The event type, screen
        // name and trailing 4 are the same in all three branches.
        switch (this.mode) {
            case 0:
                AnalyticsTracker analyticsTracker = this.handler;
                ScreenAction screenAction = this.action;
                AnalyticsTracker.trackEventDefaults(
                        analyticsTracker,
                        EventType4.SHOW,
                        screenAction.screenName,
                        new ShowLambda(sectionItem, 0),
                        4
                );
                break;
            case 1:
                AnalyticsTracker analyticsTracker2 = this.handler;
                ScreenAction screenAction2 = this.action;
                AnalyticsTracker.trackEventDefaults(
                        analyticsTracker2,
                        EventType4.SHOW,
                        screenAction2.screenName,
                        new ShowLambda(sectionItem, 1),
                        4
                );
                break;
            default:
                AnalyticsTracker analyticsTracker3 = this.handler;
                ScreenAction screenAction3 = this.action;
                AnalyticsTracker.trackEventDefaults(
                        analyticsTracker3,
                        EventType4.SHOW,
                        screenAction3.screenName,
                        new ShowLambda(sectionItem, 5),
                        4
                );
                break;
        }
    }

    /**
     * Accepts any int as the mode. Only 0 and 1 get distinct behaviour in onShow; every other
     * value shares the default branch.
     */
    public ActionClickListener(AnalyticsTracker analyticsTracker, BillingRepository2 billingRepository2, ScreenAction screenAction, int i) {
        this.mode = i;
        // Every branch runs the same null checks and assignments. A null dependency therefore
        // throws NullPointerException before any field is set, whatever the mode.
        switch (i) {
            case 0:
                analyticsTracker.getClass();
                billingRepository2.getClass();
                screenAction.getClass();
                this.handler = analyticsTracker;
                this.context = billingRepository2;
                this.action = screenAction;
                break;
            case 1:
                analyticsTracker.getClass();
                billingRepository2.getClass();
                screenAction.getClass();
                this.handler = analyticsTracker;
                this.context = billingRepository2;
                this.action = screenAction;
                break;
            default:
                analyticsTracker.getClass();
                billingRepository2.getClass();
                screenAction.getClass();
                this.handler = analyticsTracker;
                this.context = billingRepository2;
                this.action = screenAction;
                break;
        }
    }

    @Override
    public void onDoubleTap(ShowcaseLineContinue showcaseLineContinue, ItemModel itemModel) {
        // Both the line and the item must be non-null; the checks run before the tracker is
        // touched.
        showcaseLineContinue.getClass();
        itemModel.getClass();
        AnalyticsTracker analyticsTracker = this.handler;
        EventType4 eventType4 = EventType4.CLICK;
        String str = this.action.screenName;
        // SelectLambda variant 0 marks a double tap. onSelect uses 1 and onLongPress uses 2, with
        // the same item-then-line argument order.
        AnalyticsTracker.trackEventDefaults(
                analyticsTracker,
                eventType4,
                str,
                new SelectLambda(itemModel, showcaseLineContinue, 0),
                4
        );
    }

    @Override
    public void onDrag(ShowcaseLineGovTv showcaseLineGovTv) {
        showcaseLineGovTv.getClass();
        AnalyticsTracker analyticsTracker = this.handler;
        EventType4 eventType4 = EventType4.CLICK;
        String str = this.action.screenName;
        // SwitchAction gets selector 29 and this listener before the line; onHover uses selector
        // 19 with the same order.
        SwitchAction switchAction = new SwitchAction(29, this, showcaseLineGovTv);
        AnalyticsTracker.trackEventDefaults(analyticsTracker, eventType4, str, switchAction, 4);
    }

    @Override
    public void onFocus(OnCoverModel onCoverModel) {
        onCoverModel.getClass();
        AnalyticsTracker analyticsTracker = this.handler;
        EventType4 eventType4 = EventType4.CLICK;
        String str = this.action.screenName;
        // SwitchLambda4 takes the item before this listener, the reverse of SwitchAction's order.
        // Selector 18 belongs to onFocus.
        SwitchLambda4 switchLambda4 = new SwitchLambda4(18, onCoverModel, this);
        AnalyticsTracker.trackEventDefaults(analyticsTracker, eventType4, str, switchLambda4, 4);
    }

    @Override
    public void onHover(ShowcaseLineContinue showcaseLineContinue) {
        showcaseLineContinue.getClass();
        AnalyticsTracker analyticsTracker = this.handler;
        EventType4 eventType4 = EventType4.CLICK;
        String str = this.action.screenName;
        SwitchAction switchAction = new SwitchAction(19, this, showcaseLineContinue);
        AnalyticsTracker.trackEventDefaults(analyticsTracker, eventType4, str, switchAction, 4);
    }

    @Override
    public void onLongPress(ShowcaseLineContinue showcaseLineContinue, ItemModel itemModel) {
        showcaseLineContinue.getClass();
        itemModel.getClass();
        AnalyticsTracker analyticsTracker = this.handler;
        EventType4 eventType4 = EventType4.CLICK;
        String str = this.action.screenName;
        AnalyticsTracker.trackEventDefaults(
                analyticsTracker,
                eventType4,
                str,
                new SelectLambda(itemModel, showcaseLineContinue, 2),
                4
        );
    }

    @Override
    public void onSelect(ShowcaseLineContinue showcaseLineContinue, ItemModel itemModel) {
        showcaseLineContinue.getClass();
        itemModel.getClass();
        AnalyticsTracker analyticsTracker = this.handler;
        EventType4 eventType4 = EventType4.CLICK;
        String str = this.action.screenName;
        AnalyticsTracker.trackEventDefaults(
                analyticsTracker,
                eventType4,
                str,
                new SelectLambda(itemModel, showcaseLineContinue, 1),
                4
        );
    }

    @Override
    public void onTap(OnCoverModel onCoverModel) {
        onCoverModel.getClass();
        AnalyticsTracker analyticsTracker = this.handler;
        EventType4 eventType4 = EventType4.CLICK;
        String str = this.action.screenName;
        AnalyticsTracker.trackEventDefaults(
                analyticsTracker,
                eventType4,
                str,
                new TapLambda(onCoverModel, 0),
                4
        );
    }

    @Override
    public void onToggle(OnCoverModel onCoverModel, boolean z) {
        onCoverModel.getClass();
        AnalyticsTracker analyticsTracker = this.handler;
        EventType4 eventType4 = EventType4.CLICK;
        String str = this.action.screenName;
        // The toggle's new state z travels inside ToggleLambda with the fixed selector 4, so the
        // tracked event can reflect on or off.
        AnalyticsTracker.trackEventDefaults(
                analyticsTracker,
                eventType4,
                str,
                new ToggleLambda(onCoverModel, z, 4),
                4
        );
    }
}
