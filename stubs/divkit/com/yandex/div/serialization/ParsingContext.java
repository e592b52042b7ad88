// Stand-in for DivKit's com.yandex.div.serialization.ParsingContext (DivKit is not served by the
// registry): what the readers and writers of a card's JSON share.
package com.yandex.div.serialization;

import com.yandex.div.json.ParsingErrorLogger;
import com.yandex.div.json.templates.TemplateProvider;

public interface ParsingContext {
    /** The templates the card declares. */
    TemplateProvider getTemplates();

    /** Where skipped values are reported. */
    ParsingErrorLogger getLogger();

    /** Whether the values a template sets may be overridden by the data that uses it. */
    boolean getAllowPropertyOverride();
}
