// Stand-in for DivKit's com.yandex.div.serialization.Serializer: writes an entity or template E
// into its JSON form D.
package com.yandex.div.serialization;

public interface Serializer<D, E> {
    D serialize(ParsingContext context, E value);
}
