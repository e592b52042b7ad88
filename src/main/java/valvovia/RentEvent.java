package valvovia;

/**
 * Purchase event for a rental that carries its status.
 */
public final class RentEvent implements PurchaseEvent {
    public final PurchaseStatus status;

    public RentEvent(PurchaseStatus purchaseStatus) {
        this.status = purchaseStatus;
    }
}
