/*
 * Showcase line item that stands for an empty slot. Its id is always 0, its type is always
 * VideoType.UNKNOWN, and it reports isEmpty as true. Because equality and hash code depend only on
 * these fixed values, any two instances compare equal and share one hash code.
 */
package valvovia;
import com.belroro.repositories.models.VideoType;
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData;

public final class EmptyShowcaseLineItem implements ShowcaseLineItemData {
    public final VideoType type;

    public EmptyShowcaseLineItem() {
        this.type = VideoType.UNKNOWN;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EmptyShowcaseLineItem)) {
            return false;
        }
        EmptyShowcaseLineItem showcaseLineItemEmpty = (EmptyShowcaseLineItem)object;
        return this.type == showcaseLineItemEmpty.type;
    }

    @Override
    public final long getId() {
        return 0L;
    }

    @Override
    public final VideoType getType() {
        return this.type;
    }

    /**
     * Always true: this item stands for an empty slot of a showcase line.
     */
    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the type's hash plus 31 times the id's hash. With id 0, Long.hashCode gives
        // 0, so the result equals type.hashCode().
        return this.type.hashCode() + Long.hashCode(this.getId()) * 0x1F;
    }

    @Override
    public final String toString() {
        return "ShowcaseLineItemEmpty(id=" + this.getId() + ", type=" + this.type + ")";
    }
}
