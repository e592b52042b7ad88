/*
 * Turns showcase UI callbacks into analytics events. Each listener method sends one CLICK or SHOW
 * event through AnalyticsTracker.trackEventDefaults, tagged with the showcase item's id and
 * carrying a small object built from the callback's arguments. The kind given at construction
 * changes which object onSectionShown builds; the click handlers never read it. Tracker, resolver
 * and item are set once in the constructor and shared by every callback.
 */
package valvovia;

public final class ClickActionHandler implements BannerActionListener, SectionShowListener, EventListener3, LineActionListener {
    public final int kind;
    public final AnalyticsTracker tracker;
    public final StringResolver resolver;
    public final ShowcaseRef item;

    public ClickActionHandler(AnalyticsTracker analyticsTracker, StringResolver stringResolver, ShowcaseRef showcaseRef, int type) {
        this.kind = type;
        // The getClass() calls act as null checks: a null tracker, resolver or item throws
        // NullPointerException before any field is assigned.
        analyticsTracker.getClass();
        stringResolver.getClass();
        showcaseRef.getClass();
        // Every branch assigns the same three fields. The kind changes behaviour only through the
        // kind field stored above.
        switch (type) {
            case 1:
                this.tracker = analyticsTracker;
                this.resolver = stringResolver;
                this.item = showcaseRef;
                return;
            case 2:
                this.tracker = analyticsTracker;
                this.resolver = stringResolver;
                this.item = showcaseRef;
                return;
            case 3:
                this.tracker = analyticsTracker;
                this.resolver = stringResolver;
                this.item = showcaseRef;
                return;
            default:
                this.tracker = analyticsTracker;
                this.resolver = stringResolver;
                this.item = showcaseRef;
                return;
        }
    }

    @Override
    public void onBannerClick(ShowcaseVideoBanner showcaseVideoBanner, boolean c) {
        // A null banner throws here, before any event is sent.
        showcaseVideoBanner.getClass();
        EventType4 eventType4 = EventType4.CLICK;
        String id = this.item.id;
        BannerFlagParams params = new BannerFlagParams(showcaseVideoBanner, c, 6);
        AnalyticsTracker.trackEventDefaults(this.tracker, eventType4, id, params, 4);
    }

    @Override
    public void onBannerOpen(ShowcaseVideoBanner showcaseVideoBanner) {
        showcaseVideoBanner.getClass();
        // Opening a banner is reported as a CLICK, like a tap, and differs only in the object
        // built from the banner.
        AnalyticsTracker.trackEventDefaults(this.tracker, EventType4.CLICK, this.item.id, new BannerParams(showcaseVideoBanner, 1), 4);
    }

    @Override
    public final void onSectionShown(SectionItem sectionItem) {
        int i = this.kind;
        ShowcaseRef showcaseRef = this.item;
        AnalyticsTracker analyticsTracker = this.tracker;
        sectionItem.getClass();
        // Kind 0 wraps the section in a LazyProvider, and kind 1 passes this handler along with
        // it. Kind 2 uses SectionParams with 2, and any other kind uses SectionParams with 9. For
        // example, a handler built with type 3 falls to the default and sends
        // SectionParams(sectionItem, 9).
        switch (i) {
            case 0:
                AnalyticsTracker.trackEventDefaults(analyticsTracker, EventType4.SHOW, showcaseRef.id, new LazyProvider(sectionItem, 1), 4);
                return;
            case 1:
                AnalyticsTracker.trackEventDefaults(analyticsTracker, EventType4.SHOW, showcaseRef.id, new SwitchLambda4(0, this, sectionItem), 4);
                return;
            case 2:
                AnalyticsTracker.trackEventDefaults(analyticsTracker, EventType4.SHOW, showcaseRef.id, new SectionParams(sectionItem, 2), 4);
                return;
            default:
                AnalyticsTracker.trackEventDefaults(analyticsTracker, EventType4.SHOW, showcaseRef.id, new SectionParams(sectionItem, 9), 4);
                return;
        }
    }

    @Override
    public void onEvent(ShowcaseLinePromoEditors sectionWindow) {
        sectionWindow.getClass();
        // This handler is passed alongside the window, so the built object can read this handler's
        // fields.
        AnalyticsTracker.trackEventDefaults(this.tracker, EventType4.CLICK, this.item.id, new SwitchLambda4(17, sectionWindow, this), 4);
    }

    @Override
    public void onArgumentClick(ArgumentData argumentData, String s) {
        argumentData.getClass();
        // Both the argument data and the string are null-checked, so a null in either throws
        // before tracking.
        s.getClass();
        EventType4 eventType = EventType4.CLICK;
        String id = this.item.id;
        SwitchLambda4 step = new SwitchLambda4(1, s, argumentData);
        AnalyticsTracker.trackEventDefaults(this.tracker, eventType, id, step, 4);
    }

    @Override
    public void onBannerTap(ShowcaseVideoBanner showcaseVideoBanner) {
        showcaseVideoBanner.getClass();
        EventType4 eventType4 = EventType4.CLICK;
        String id = this.item.id;
        // Unlike onBannerClick and onBannerOpen, the tap object also receives this handler.
        ValueSupplier tapAction = new ValueSupplier(7, showcaseVideoBanner, this);
        AnalyticsTracker.trackEventDefaults(this.tracker, eventType4, id, tapAction, 4);
    }

    @Override
    public void onLineClick(ShowcaseLine3 showcaseLine3) {
        showcaseLine3.getClass();
        EventType4 eventType4 = EventType4.CLICK;
        String id = this.item.id;
        // The line and this handler go into a SwitchAction, not a SwitchLambda4 like the other
        // click handlers.
        SwitchAction visibilityTracker = new SwitchAction(25, showcaseLine3, this);
        AnalyticsTracker.trackEventDefaults(this.tracker, eventType4, id, visibilityTracker, 4);
    }
}
