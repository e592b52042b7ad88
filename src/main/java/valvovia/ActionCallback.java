/*
 * Builds a no-argument callback that either records a click and opens a group, or builds the
 * analytics payload for that click. The constructor's argument order picks the mode: source first
 * gives mode 0, group first gives mode 1. Mode 0 hands a new mode-1 instance, sharing the same
 * source, group and analytics context, to the tracker as the payload supplier.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int mode;
    public final ShowcaseCatalogueRequest source;
    public final ShowcaseLineItemTv group;
    public final AnalyticsLineContext callback;

    /**
     * Group-first argument order selects mode 1, the payload builder used by mode 0's tracking
     * call.
     */
    public ActionCallback(ShowcaseLineItemTv group, ShowcaseCatalogueRequest source, AnalyticsLineContext callback) {
        this.mode = 1;
        this.group = group;
        this.source = source;
        this.callback = callback;
    }

    /**
     * Source-first argument order selects mode 0, the click handler.
     */
    public ActionCallback(ShowcaseCatalogueRequest source, ShowcaseLineItemTv group, AnalyticsLineContext callback) {
        this.mode = 0;
        this.source = source;
        this.group = group;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ShowcaseCatalogueRequest showcaseCatalogueRequest = this.source;
                // getClass fails with a NullPointerException when source is null, before any
                // tracking or navigation happens.
                showcaseCatalogueRequest.getClass();
                // Tracking runs before opening, so the click is recorded even if opening the group
                // then throws.
                AnalyticsTracker.trackEventDefaults(showcaseCatalogueRequest.source, EventType4.CLICK, showcaseCatalogueRequest.query.toParams(), new ActionCallback(this.group, showcaseCatalogueRequest, this.callback), 4);
                showcaseCatalogueRequest.target.open(this.group.id);
                return Unit.INSTANCE;
            default: {
                SearchQuery searchQuery = this.source.query;
                searchQuery.getClass();
                long id = this.group.id;
                int itemIndex = this.callback.itemIndex;
                NetworkType networkType = MediaUtilsKt.getNetworkType(searchQuery);
                AnalyticsLine line = AnalyticsLines.toAnalyticsLine(this.callback.parentLine);
                Object result;
                // Only the General network type yields an item payload from the group id, item
                // index and parent line; Broadcast, Search and Unknown all return the shared empty
                // payload.
                switch (networkType) {
                    case General:
                        result = ClickPayloads.forItem(id, itemIndex, line);
                        break;
                    case Broadcast:
                    case Search:
                    case Unknown:
                        result = EmptyPayload.INSTANCE;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        result = null;
                        break;
                }
                return result;
            }
        }
    }
}
