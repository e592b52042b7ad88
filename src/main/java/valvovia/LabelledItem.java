/*
 * Image source metadata that carries a single immutable text value.
 */
package valvovia;

import coil3.decode.ImageSource;

public final class LabelledItem extends ImageSource.Metadata {
    public final String text;

    public LabelledItem(String str) {
        this.text = str;
    }
}
