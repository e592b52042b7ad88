/*
 * Resolves Div templates into entities by their sealed subtype. A PrimaryTemplate yields a
 * PrimaryEntity and a SecondaryTemplate a SecondaryEntity, each wrapping a newly built value.
 * resolve only casts its arguments and delegates to resolveTemplate, so the result depends on the
 * template's type alone.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivTemplateResolver2 implements TemplateResolver {

    public final DivParsingComponent component;

    public DivTemplateResolver2(DivParsingComponent owner) {
        this.component = owner;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        SealedTemplate sealedTemplate = (SealedTemplate) template;
        JSONObject json = (JSONObject) data;
        return resolveTemplate(sealedTemplate);
    }

    public final ResolvedEntity resolveTemplate(SealedTemplate template) {
        boolean isPrimary = template instanceof PrimaryTemplate;
        DivParsingComponent component = this.component;
        // Each branch first reads its lazy resolver through getValue, so that resolver is created
        // on first use.
        if (isPrimary) {
            ((PrimaryTemplateResolver) component.primaryResolverLazy.getValue()).getClass();
            return new PrimaryEntity(new PrimaryEntityValue());
        }
        // Any other subtype reaches throwNoWhenBranch, which comes before the null return.
        if (!(template instanceof SecondaryTemplate)) {
            ThrowHelper.throwNoWhenBranch();
            return null;
        }
        ((SecondaryTemplateResolver) component.secondaryResolverLazy.getValue()).getClass();
        return new SecondaryEntity(new SecondaryEntityValue());
    }
}
