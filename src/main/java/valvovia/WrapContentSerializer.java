package valvovia;

import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

public final class WrapContentSerializer implements Serializer,
        Deserializer {
    @Override
    public final Object deserialize(ParsingContext context, Object json) {
        // The input JSON is ignored, and every parse yields a new WrapContentSize.
        return new WrapContentSize();
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Writes only a type field whose value is wrap_content.
        return FormatHelpers.createTypedJson(context, "type", "wrap_content");
    }
}
