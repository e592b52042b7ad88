/*
 * A JSON template that holds five Field values. It turns itself into JSON by handing itself, with
 * the built-in parsing context, to the serializer held by the built-in parser component.
 */
package valvovia;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class PlaybackTemplate implements JSONSerializable, JsonTemplate {
    public final Field bage;
    public final Field pagerTabStrip;
    public final Field player;
    public final Field promo;
    public final Field season;

    static {
        Expression.constant(Boolean.FALSE);
    }

    public PlaybackTemplate(Field bage, Field pagerTabStrip, Field player, Field promo, Field season) {
        this.bage = bage;
        this.pagerTabStrip = pagerTabStrip;
        this.player = player;
        this.promo = promo;
        this.season = season;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The template has no serializing logic of its own, so the output depends entirely on that
        // serializer and parsing context.
        return ((PlaybackTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().M1.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
