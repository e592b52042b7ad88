/*
 * Maps a config entry to the first background layer of each content variant in the form that the
 * entry names. The form is looked up in variantSource's in-app repository. Variants without
 * content are filtered out first, and those lacking a background, a layer list or any layer are
 * then skipped.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LayerCollector extends LambdaBase implements Function1<Object, Object> {
    public final VariantSource variantSource;

    public LayerCollector(VariantSource variantSource) {
        super(1);
        this.variantSource = variantSource;
    }

    @Override
    public final Object invoke(Object obj) {
        InAppConfig.Entry entry = (InAppConfig.Entry) obj;
        // Throws NullPointerException for a null entry before any lookup is made.
        entry.getClass();
        FormDto form = variantSource.inAppRepository.findForm(entry.getForm());
        List<VariantDto> variants = form != null ? form.getVariants() : null;
        // A missing form or a null variant list yields an empty result instead of failing.
        Iterable iterable = (Iterable) (variants == null ? EmptyLists.EMPTY_LIST : variants);
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof VariantDto.WithContent) {
                arrayList.add(item);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            VariantDto.WithContent variant = (VariantDto.WithContent) it2.next();
            VariantDto.WithContent.Content content = variant.getContent();
            BackgroundDto background = content != null ? content.getBackground() : null;
            List<BackgroundDto.Layer> layers = background != null ? background.getLayers() : null;
            BackgroundDto.Layer firstLayer = layers != null ? CollectionsKt.firstOrNull(layers) : null;
            // Example: variants [plain, content with two layers, content without background] give
            // a list holding only the second variant's first layer.
            if (firstLayer != null) {
                arrayList2.add(firstLayer);
            }
        }
        return arrayList2;
    }
}
