/*
 * Value object carrying an episode id; equality and hash depend only on the id, so two events with
 * the same id are interchangeable as map keys, and toString wraps the id between
 * OnEpisodeClick(id= and ).
 */
package valvovia;

public final class EpisodeClickEvent implements EpisodeClickListener {
    public final long episodeId;

    public EpisodeClickEvent(long episodeId) {
        this.episodeId = episodeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof EpisodeClickEvent) && this.episodeId == ((EpisodeClickEvent) other).episodeId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.episodeId);
    }

    @Override
    public final String toString() {
        return StringFormatter.format(this.episodeId, "OnEpisodeClick(id=", ")");
    }
}
