// Stand-in for DivKit's com.yandex.div.data.EntityTemplate: marker of a template that resolves
// into an entity of type T. Templates are kept by the parsing context's TemplateProvider.
package com.yandex.div.data;

public interface EntityTemplate<T> {
}
