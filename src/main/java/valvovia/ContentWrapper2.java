/*
 * PayloadBase subtype that only carries a FieldSetTemplate as its content.
 */
package valvovia;

public final class ContentWrapper2 extends PayloadBase {
    public final FieldSetTemplate content;

    public ContentWrapper2(FieldSetTemplate fieldSetTemplate) {
        this.content = fieldSetTemplate;
    }
}
