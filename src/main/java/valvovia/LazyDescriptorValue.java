/*
 * Lazily computes one fact about a deserialized class descriptor, chosen by kind: 0 the primary
 * constructor, 1 the full constructor list, 2 the companion object, 3 the sealed subclasses, 4 the
 * inline or value class representation, and any other kind goes to
 * ClassDescriptorHelpers.resolveDefault. Each branch reads the descriptor's class proto and
 * resolves names and members through the descriptor's context (name resolver, member loader,
 * components). Results come back untyped, and several branches return null when the fact does not
 * apply to the class.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyDescriptorValue implements Function0 {
    public final int kind;
    public final ProtoClassDescriptor descriptor;

    public LazyDescriptorValue(ProtoClassDescriptor descriptor, int i) {
        this.kind = i;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        ProtoClassDescriptor descriptor = this.descriptor;
        switch (this.kind) {
            case 0: {
                // Singleton kinds get a synthesized default constructor in place of one from the
                // proto; all other kinds search the proto's constructor list.
                if (!descriptor.kind.isSingleton()) {
                    List constructors = descriptor.classProto.constructors;
                    Iterator iterator = ((Iterable) constructors).iterator();
                    Object candidate;
                    ConstructorProto proto;
                    // Picks the first constructor that is not flagged as secondary.
                    do {
                        // When the iterator runs out, candidate is null, so a class whose
                        // constructors are all secondary has no primary and this branch returns
                        // null.
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        proto = (ConstructorProto) candidate;
                    } while (ProtoFlags.IS_SECONDARY.get(proto.flags));
                    ConstructorProto primary = (ConstructorProto) candidate;
                    if (primary != null) {
                        // The primary is loaded with the flag true, while kind 1 loads secondaries
                        // with false; with constructors [A primary, B secondary] only A is loaded
                        // here.
                        result = ((MemberLoader) descriptor.context.memberLoader).loadConstructor(primary, true);
                    }
                    return result;
                }
                DefaultConstructorDescriptor defaultConstructor = new DefaultConstructorDescriptor(descriptor);
                result = defaultConstructor;
                // The synthesized constructor takes the class's own visibility.
                defaultConstructor.visibility = descriptor.getVisibility();
                return result;
            }
            case 1: {
                ItemHolder context = descriptor.context;
                List constructors = descriptor.classProto.constructors;
                // Secondary constructors keep their proto order.
                ArrayList secondary = new ArrayList<>();
                for (Object item : (Iterable) constructors) {
                    ConstructorProto proto = (ConstructorProto) item;
                    if (ProtoFlags.IS_SECONDARY.get(proto.flags)) {
                        secondary.add(item);
                    }
                }
                ArrayList loaded = new ArrayList<>(CollectionUtils.sizeOrDefault(secondary, 10));
                for (ConstructorProto proto : (ArrayList<ConstructorProto>) secondary) {
                    MemberLoader loader = (MemberLoader) context.memberLoader;
                    loaded.add(loader.loadConstructor(proto, false));
                }
                // listOfNotNull drops a missing primary instead of adding null, so primary A and
                // secondaries [B, C] give [A, B, C], and no primary gives [B, C].
                ArrayList withPrimary = (ArrayList) CollectionsKt.plus((Iterable) ListUtils.listOfNotNull(descriptor.getPrimaryConstructor()), loaded);
                // Provider constructors go first; provider [P] with [A, B, C] gives [P, A, B, C].
                return CollectionsKt.plus((Iterable) ((AppComponent) context.components).constructorProvider.getConstructors(descriptor), withPrimary);
            }
            case 2: {
                ClassProto classProto = descriptor.classProto;
                // The companion name is resolved only when bit 4 of the proto flags is set; flags
                // 6 (binary 110) pass, while flags 3 (011) return null.
                if ((classProto.flags & 4) == 4) {
                    SimpleName name = ItemLookup2.getName((ResourceLookup) descriptor.context.nameResolver, classProto.companionObjectName);
                    ResolveResult classifier = descriptor.getMemberScope().getClassifier(name, LookupOrigin.FROM_DESERIALIZATION);
                    // A classifier that is anything other than a ResolvedClass leaves the result
                    // null.
                    if (classifier instanceof ResolvedClass) {
                        result = (ResolvedClass) classifier;
                    }
                }
                return result;
            }
            case 3: {
                Object subclasses;
                // Non-sealed classes get EmptyItems.INSTANCE, not null.
                if (descriptor.modality != ClassModality.SEALED) {
                    subclasses = EmptyItems.INSTANCE;
                } else {
                    List ids = descriptor.classProto.sealedSubclassIds;
                    // Each listed id is resolved, and ids that resolve to null are dropped; an
                    // empty id list falls back to computing the subclasses from the descriptor.
                    if (!((Collection) ids).isEmpty()) {
                        ArrayList list = new ArrayList<>();
                        for (Integer id : (Iterable<Integer>) (Iterable) ids) {
                            ItemHolder context = descriptor.context;
                            AppComponent components = (AppComponent) context.components;
                            ResourceLookup nameResolver = (ResourceLookup) context.nameResolver;
                            QualifiedId classId = ItemLookup2.getClassId(nameResolver, id);
                            ClassResolver resolver = components.classResolver;
                            Set reserved = ClassResolver.RESERVED;
                            ResolvedClass resolved = resolver.resolve(classId, null);
                            if (resolved != null) {
                                list.add(resolved);
                            }
                        }
                        subclasses = list;
                    } else {
                        subclasses = UiHelpers2.computeSealedSubclasses(descriptor);
                    }
                }
                return subclasses;
            }
            case 4:
                // Classes that are neither inline nor value return null.
                if (descriptor.isInline() || descriptor.isValue()) {
                    ClassProto classProto = descriptor.classProto;
                    ItemHolder context = descriptor.context;
                    InlineRepresentation representation = LoadMode.loadRepresentation(classProto, (ResourceLookup) context.nameResolver, (StringOptions) context.typeTable, new TableLookup((ItemRepository) context.versionRequirements), new MappingFunctionReference(descriptor));
                    if (representation != null) {
                        result = representation;
                    } else if (!descriptor.metadataVersion.isAtLeast(1, 5, 1)) {
                        PrimaryConstructor primary = descriptor.getPrimaryConstructor();
                        if (primary != null) {
                            List parameters = primary.getValueParameters();
                            // The first value parameter's name picks the underlying property;
                            // Kotlin's first() throws NoSuchElementException on an empty parameter
                            // list.
                            SimpleName name = ((NamedParameter) CollectionsKt.first(parameters)).getName();
                            UnderlyingType underlyingType = descriptor.getUnderlyingType(name);
                            if (underlyingType != null) {
                                result = new InlineValueInfo(name, underlyingType);
                            } else {
                                // Both missing cases go to ErrorHelpers.fail with the descriptor;
                                // if that call returns, the result stays null.
                                ErrorHelpers.fail(descriptor, "Value class has no underlying property: ");
                            }
                        } else {
                            ErrorHelpers.fail(descriptor, "Inline class has no primary constructor: ");
                        }
                    }
                }
                return result;
            default:
                // Any kind other than 0 to 4 is resolved outside this class.
                return ClassDescriptorHelpers.resolveDefault(descriptor);
        }
    }
}
