package valvovia;

/**
 * The view holder an AbstractTextItem binds its label and description to.
 */
public interface TextItemHolder {
}
