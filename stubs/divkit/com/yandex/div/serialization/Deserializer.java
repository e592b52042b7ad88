// Stand-in for DivKit's com.yandex.div.serialization.Deserializer: reads an entity E from its JSON
// form D.
package com.yandex.div.serialization;

import org.json.JSONException;

public interface Deserializer<D, E> {
    E deserialize(ParsingContext context, D data) throws JSONException;
}
