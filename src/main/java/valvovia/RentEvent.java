/*
 * Purchase event that carries one basket order status, stored as given.
 */
package valvovia;

import ru.obverix.core.network.api.models.basket.BasketOrderStatusApi;

public final class RentEvent implements PurchaseEvent {
    public final BasketOrderStatusApi status;

    public RentEvent(BasketOrderStatusApi purchaseStatus) {
        this.status = purchaseStatus;
    }
}
