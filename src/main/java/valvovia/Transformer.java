/*
 * Single-method interface mapping one Transformable to another.
 */
package valvovia;

public interface Transformer {
    Transformable transform(Transformable transformable);
}
