// Stand-in for DivKit's com.yandex.div.internal.parser.ValueValidator: accepts or rejects a value
// read from a card.
package com.yandex.div.internal.parser;

public interface ValueValidator<T> {
    boolean isValid(T value);
}
