/*
 * Immutable event that records a click on a feature banner together with its position. Equality
 * and hashing use both the model and the index, so clicks on the same banner at different indexes
 * are not equal.
 */
package valvovia;

public final class BannerClickEvent implements ShowcaseEvent {
    public final int index;
    public final ShowcaseFeatureBannerEntity model;

    static {
        int i = ShowcaseFeatureBannerEntity.$stable;
    }

    public BannerClickEvent(ShowcaseFeatureBannerEntity model, int index) {
        this.model = model;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The other object must be a BannerClickEvent with an equal model and the same index.
            // The model is dereferenced directly here and in hashCode, so it must be non-null.
            return (obj instanceof BannerClickEvent) && this.model.equals(((BannerClickEvent) obj).model) && this.index == ((BannerClickEvent) obj).index;
        }
        return true;
    }

    public final int getIndex() {
        return this.index;
    }

    public final ShowcaseFeatureBannerEntity getModel() {
        return this.model;
    }

    @Override
    public final int hashCode() {
        // The index hash is added to 31 times the model hash. For example, index 2 with a model
        // hash of 10 gives 2 + 310 = 312.
        return Integer.hashCode(this.index) + (this.model.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnBannerClick(model=" + this.model + ", index=" + this.index + ")";
    }
}
