// Stand-in for DivKit's com.yandex.div.serialization.TemplateDeserializer: reads a template T from
// its JSON form D; [parent] is the template it extends, or null.
package com.yandex.div.serialization;

import com.yandex.div.data.EntityTemplate;

import org.json.JSONException;

public interface TemplateDeserializer<D, T extends EntityTemplate<?>> {
    T deserialize(ParsingContext context, T parent, D data) throws JSONException;
}
