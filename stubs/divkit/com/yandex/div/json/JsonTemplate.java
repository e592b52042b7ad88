// Stand-in for DivKit's com.yandex.div.json.JsonTemplate: a template read from the "templates"
// part of a card, later resolved into an entity of type T.
package com.yandex.div.json;

import com.yandex.div.data.EntityTemplate;

public interface JsonTemplate<T> extends EntityTemplate<T> {
}
