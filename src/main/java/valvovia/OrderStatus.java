/*
 * Order outcome states; only Success and Pending carry serialized names, paid and open, while the
 * other four have no SerializedValue annotation.
 */
package valvovia;

import com.belroro.core.network.api.models.basket.BasketOrderStatusApi$Companion;

@Serializable2
public enum OrderStatus {
    @SerializedValue("paid") Success,
    SuccessFullPrice,
    Fail,
    @SerializedValue("open") Pending,
    Cancelled,
    Unknown;
    
    public static final BasketOrderStatusApi$Companion Companion = new BasketOrderStatusApi$Companion();
    public static final KSerializer2 lazyValue = LazyFactory2.lazy(ContentSource2.PUBLICATION, new InitializerFunction(25));
}
