// Stand-in for DivKit's com.yandex.div.internal.parser.ListValidator: accepts or rejects a list
// read from a card.
package com.yandex.div.internal.parser;

import java.util.List;

public interface ListValidator<T> {
    boolean isValid(List<T> list);
}
