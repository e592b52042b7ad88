package valvovia;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Only toJson changes the indent. Reading passes straight through to the delegate; Moshi's
 * isLenient is package-private, so it cannot be forwarded from here.
 */
public final class IndentingAdapter extends JsonAdapter {
    public final JsonAdapter delegate;
    public final String indentation;

    public IndentingAdapter(JsonAdapter delegate, String indent) {
        super();
        this.delegate = delegate;
        this.indentation = indent;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final Object fromJson(JsonReader reader) throws IOException {
        return this.delegate.fromJson(reader);
    }

    public final boolean isLenient() {
        return false;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        // The writer's previous indent is saved and restored in finally, so it comes back even if
        // the delegate throws.
        String indent = writer.getIndent();
        writer.setIndent(this.indentation);
        try {
            this.delegate.toJson(writer, obj);
        } finally {
            writer.setIndent(indent);
        }
    }

    @Override
    public final String toString() {
        // For an indent of two spaces this gives the delegate followed by .indent("  ").
        return this.delegate + ".indent(\"" + this.indentation + "\")";
    }
}
