// Stand-in for DivKit's com.yandex.div.serialization.TemplateResolver: makes the entity E that
// [template] describes, taking the values the template leaves open from [data].
package com.yandex.div.serialization;

import com.yandex.div.data.EntityTemplate;

import org.json.JSONException;

public interface TemplateResolver<D, T extends EntityTemplate<?>, E> {
    E resolve(ParsingContext context, T template, D data) throws JSONException;
}
