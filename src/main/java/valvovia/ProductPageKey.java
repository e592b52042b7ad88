/*
 * A page key that identifies a product page by product id and video type, for use in hash-based
 * lookups.
 */
package valvovia;

import com.belroro.repositories.models.VideoType;

public final class ProductPageKey implements PageKey {
    public final long productId;
    public final VideoType videoType;

    public ProductPageKey(long productId, VideoType videoType) {
        this.productId = productId;
        this.videoType = videoType;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof ProductPageKey) && this.productId == ((ProductPageKey) obj).productId && this.videoType == ((ProductPageKey) obj).videoType;
    }

    public final int hashCode() {
        // Combines the two fields as 31 times the id's hash plus the type's hash; for example, id
        // 7 contributes 217.
        return this.videoType.hashCode() + (Long.hashCode(this.productId) * 31);
    }

    public final String toString() {
        return "ProductPage(id=" + this.productId + ", videoType=" + this.videoType + ")";
    }
}
