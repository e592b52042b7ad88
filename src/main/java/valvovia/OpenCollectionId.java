/*
 * Key object carrying a collection id, compared by value. Two instances are equal when their
 * collectionId matches, and hashCode applies Long.hashCode to the same id, so equal keys hash
 * alike.
 */
package valvovia;

public final class OpenCollectionId extends CollectionKey {
    public final long collectionId;

    public OpenCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public final long getCollectionId() {
        return this.collectionId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof OpenCollectionId && this.collectionId == ((OpenCollectionId)other).collectionId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.collectionId);
    }

    @Override
    public final String toString() {
        return "OpenCollection(collectionId=" + this.collectionId + ")";
    }
}
