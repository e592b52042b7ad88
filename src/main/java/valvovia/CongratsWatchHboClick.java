/*
 * Value object for a click that carries a link. Equality, hash code and toString all depend on the
 * link alone, and the link must be non-null for equals and hashCode to work.
 */
package valvovia;

public final class CongratsWatchHboClick implements Tagged {
    public final String link;

    public CongratsWatchHboClick(String link) {
        this.link = link;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        return object instanceof CongratsWatchHboClick ? this.link.equals(((CongratsWatchHboClick)object).link) : false;
    }

    @Override
    public final int hashCode() {
        return this.link.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.join("OnCongratsWatchHboClick(link=", this.link, ")");
    }
}
