package valvovia;

/** The common supertype of the media components. */
public interface MediaComponent {
}
