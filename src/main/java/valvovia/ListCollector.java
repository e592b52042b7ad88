package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListCollector implements FlowCollector2 {
    public final int kind;
    public final SnapshotParcelableList target;

    public ListCollector(SnapshotParcelableList list, int kind) {
        this.kind = kind;
        this.target = list;
    }

    @Override
    public final Object emit(Object value, Continuation frame) {
        int kind = this.kind;
        SnapshotParcelableList target = this.target;
        switch (kind) {
            case 0:
                IconSpec iconSpec = (IconSpec) value;
                if (iconSpec instanceof IconAddedEvent) {
                    target.add(iconSpec);
                } else if (iconSpec instanceof IconRemovedEvent) {
                    target.remove(((IconRemovedEvent) iconSpec).id);
                } else if (iconSpec instanceof ItemAddedEvent) {
                    target.add(iconSpec);
                } else if (iconSpec instanceof ItemRemovedEvent) {
                    target.remove(((ItemRemovedEvent) iconSpec).id);
                } else if (iconSpec instanceof PurchaseStatus) {
                    target.add(iconSpec);
                } else if (iconSpec instanceof RentEvent) {
                    target.remove(((RentEvent) iconSpec).id);
                } else if (iconSpec instanceof ForeverEvent) {
                    target.remove(((ForeverEvent) iconSpec).id);
                }
                return Unit.INSTANCE;
            default:
                IconSpec iconSpec2 = (IconSpec) value;
                if (iconSpec2 instanceof PurchaseStatus) {
                    target.add(iconSpec2);
                } else if (iconSpec2 instanceof RentEvent) {
                    target.remove(((RentEvent) iconSpec2).id);
                } else if (iconSpec2 instanceof ForeverEvent) {
                    target.remove(((ForeverEvent) iconSpec2).id);
                } else if (iconSpec2 instanceof BannerAddedEvent) {
                    target.add(iconSpec2);
                } else if (iconSpec2 instanceof BannerRemovedEvent) {
                    target.remove(((BannerRemovedEvent) iconSpec2).id);
                } else if (iconSpec2 instanceof BannerDismissedEvent) {
                    target.remove(((BannerDismissedEvent) iconSpec2).id);
                }
                return Unit.INSTANCE;
        }
    }
}
