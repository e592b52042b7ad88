/*
 * An Observable that also accepts an ObservableListener through a setter.
 */
package valvovia;

public interface Observable2 extends Observable {
    void setListener(ObservableListener observableListener);
}
