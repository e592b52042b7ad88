// Stand-in for DivKit's template lookup: the templates a card declares, by name.
package com.yandex.div.json.templates;

import com.yandex.div.data.EntityTemplate;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public interface TemplateProvider {
    /** The template named [templateId], or null if the card declares none by that name. */
    EntityTemplate<?> get(String templateId);

    /** The template named [templateId]; throws a ParsingException naming [json] if there is none. */
    default EntityTemplate<?> getOrThrow(String templateId, JSONObject json) {
        EntityTemplate<?> template = get(templateId);
        if (template == null) {
            throw com.yandex.div.json.ParsingExceptionKt.templateNotFound(json, templateId);
        }
        return template;
    }

    /** A provider over a plain map of templates. */
    final class InMemory implements TemplateProvider {
        private final Map<String, EntityTemplate<?>> templates = new HashMap<>();

        public void put(String templateId, EntityTemplate<?> template) {
            templates.put(templateId, template);
        }

        @Override
        public EntityTemplate<?> get(String templateId) {
            return templates.get(templateId);
        }
    }

    /** A provider that holds no templates. */
    TemplateProvider EMPTY = templateId -> null;
}
