/*
 * Holds three components together in one object, set once in the constructor.
 */
package valvovia;

public final class ComponentBundle {
    public final FirstComponent first;
    public final SecondComponent second;
    public final ThirdComponent third;

    public ComponentBundle(FirstComponent firstComponent, SecondComponent secondComponent, ThirdComponent thirdComponent) {
        this.first = firstComponent;
        this.second = secondComponent;
        this.third = thirdComponent;
    }
}
