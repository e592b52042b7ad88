package valvovia;

/** What a Transformer takes and gives. */
public interface Transformable {
}
