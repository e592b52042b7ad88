/*
 * Click event carrying a video collection and a position in it. Two events are equal only when
 * both the model and the index match.
 */
package valvovia;

import com.belroro.repositories.models.VideoCollection;

public final class CollectionItemClick implements ClickEvent {
    public final VideoCollection model;
    public final int index;

    static {
        // Reading this static field makes VideoCollection initialize whenever this class is
        // initialized.
        VideoCollection.Companion companion = VideoCollection.Companion;
    }

    public CollectionItemClick(VideoCollection model, int index) {
        this.model = model;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CollectionItemClick) {
                CollectionItemClick other = (CollectionItemClick) obj;
                if (this.model.equals(other.model) && this.index == other.index) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * model hash + index, so a model hash of 1 and an index of 2 give 33.
        return Integer.hashCode(this.index) + (this.model.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnItemClick(model=" + this.model + ", index=" + this.index + ")";
    }
}
