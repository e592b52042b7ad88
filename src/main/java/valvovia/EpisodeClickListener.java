package valvovia;

/**
 * Supertype of EpisodeClickEvent; it declares no members.
 */
public interface EpisodeClickListener {
}
