/*
 * Builds a fixed list of five module registries, hands that same list to each of them, then sets
 * up eight providers. For each registry type in turn, the constructor filters the list to that
 * type, takes the first match and stores the whole list in its modules field, so every registry
 * can reach its siblings. Each provider is a SynchronizedLazy made by LazyFactory2 from a
 * ComponentSetInitializer holding this set and its own index from 0 to 7.
 */
package valvovia;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ComponentSet {
    public final List processors;
    public final SynchronizedLazy firstProvider;
    public final SynchronizedLazy secondProvider;
    public final SynchronizedLazy thirdProvider;
    public final SynchronizedLazy fourthProvider;
    public final SynchronizedLazy fifthProvider;
    public final SynchronizedLazy sixthProvider;
    public final SynchronizedLazy seventhProvider;
    public final SynchronizedLazy eighthProvider;

    public ComponentSet() {
        // The list order is provider, converter, parser, handler, formatter; each lookup below
        // needs its type to appear in this list.
        this.processors = ListUtils.listOf(new ModuleRegistry[]{new ProviderRegistry2(), new ConverterRegistry(), new ParserRegistry(), new HandlerRegistry(), new FormatterRegistry()});
        Iterable iterable = this.processors;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (obj instanceof ProviderRegistry2) {
                arrayList.add(obj);
            }
        }
        // CollectionsKt.first throws NoSuchElementException on an empty list, so dropping a
        // registry type from the list above makes construction fail at its lookup.
        ProviderRegistry2 providerRegistry = (ProviderRegistry2) CollectionsKt.first(arrayList);
        // The registry receives the field's list reference itself, so all five registries hold the
        // same list instance.
        providerRegistry.modules = this.processors;
        Iterable converterSource = this.processors;
        ArrayList converters = new ArrayList();
        for (Object obj : converterSource) {
            if (obj instanceof ConverterRegistry) {
                converters.add(obj);
            }
        }
        ConverterRegistry converterRegistry = (ConverterRegistry) CollectionsKt.first(converters);
        converterRegistry.modules = this.processors;
        Iterable parserSource = this.processors;
        ArrayList parsers = new ArrayList();
        for (Object obj : parserSource) {
            if (obj instanceof ParserRegistry) {
                parsers.add(obj);
            }
        }
        ParserRegistry parserRegistry = (ParserRegistry) CollectionsKt.first(parsers);
        parserRegistry.modules = this.processors;
        Iterable handlerSource = this.processors;
        ArrayList handlers = new ArrayList();
        for (Object obj : handlerSource) {
            if (obj instanceof HandlerRegistry) {
                handlers.add(obj);
            }
        }
        HandlerRegistry handlerRegistry = (HandlerRegistry) CollectionsKt.first(handlers);
        handlerRegistry.modules = this.processors;
        Iterable formatterSource = this.processors;
        ArrayList formatters = new ArrayList();
        for (Object obj : formatterSource) {
            if (obj instanceof FormatterRegistry) {
                formatters.add(obj);
            }
        }
        FormatterRegistry formatterRegistry = (FormatterRegistry) CollectionsKt.first(formatters);
        formatterRegistry.modules = this.processors;
        // The providers are created last, after every registry's modules field has been filled;
        // each initializer gets this set and its own index.
        this.firstProvider = LazyFactory2.create(new ComponentSetInitializer(this, 0));
        this.secondProvider = LazyFactory2.create(new ComponentSetInitializer(this, 1));
        this.thirdProvider = LazyFactory2.create(new ComponentSetInitializer(this, 2));
        this.fourthProvider = LazyFactory2.create(new ComponentSetInitializer(this, 3));
        this.fifthProvider = LazyFactory2.create(new ComponentSetInitializer(this, 4));
        this.sixthProvider = LazyFactory2.create(new ComponentSetInitializer(this, 5));
        this.seventhProvider = LazyFactory2.create(new ComponentSetInitializer(this, 6));
        this.eighthProvider = LazyFactory2.create(new ComponentSetInitializer(this, 7));
    }
}
