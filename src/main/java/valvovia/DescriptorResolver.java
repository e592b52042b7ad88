/*
 * Resolves member descriptors of a LazyMemberScope on demand, with the switch id choosing one of
 * four lookups by MemberName: declared functions, the declared field as a property, all functions,
 * or all properties. Cases 0 and 1 defer to the owner's mainScope when it is set. Otherwise they
 * build descriptors from the Java member index. Cases 2 and 3 start from the owner's own
 * declaredFunctions and declaredField results, add non-declared members, and then pass the result
 * through signature enhancement unless the owner is an annotation class. Type resolution,
 * annotations, the property modifier and enhancement are all read from the owner's context on each
 * call.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DescriptorResolver implements Function1 {
    /**
     * Chooses the lookup in invoke: 0 declared functions, 1 declared field as property, 2 all
     * functions, and any other value all properties.
     */
    public final int switchId;
    public final LazyMemberScope owner;

    public DescriptorResolver(LazyMemberScope scope, int switchId) {
        this.switchId = switchId;
        this.owner = scope;
    }

    @Override
    public final Object invoke(Object object0) {
        int switchId = this.switchId;
        LazyMemberScope owner = this.owner;
        switch(switchId) {
            case 0: {
                MemberName name = (MemberName) object0;
                LazyMemberScope mainScope = owner.mainScope;
                Collection collection;
                // When a main scope exists, its declaredFunctions result is returned unchanged and
                // the Java member index is never consulted.
                if(mainScope != null) {
                    collection = (Collection) mainScope.declaredFunctions.invoke(name);
                }
                else {
                    ArrayList list = new ArrayList<>();
                    // Each Java method with this name is resolved to a descriptor, and only
                    // descriptors that pass isVisibleAsFunction are kept.
                    for(JavaMethodModel method : (Collection<JavaMethodModel>) ((MemberIndex) owner.memberIndex.invoke()).findMethodsByName(name)) {
                        JavaMethodDecl descriptor = owner.resolveMethod(method);
                        if(owner.isVisibleAsFunction(descriptor)) {
                            Object components = owner.context.components;
                            list.add(descriptor);
                        }
                    }
                    // The list goes to computeImplicitlyDeclaredFunctions before it is returned,
                    // so whatever that call adds is part of the result.
                    owner.computeImplicitlyDeclaredFunctions(list, name);
                    collection = list;
                }
                return collection;
            }
            case 1: {
                MemberName name = (MemberName) object0;
                LazyMemberScope mainScope = owner.mainScope;
                PropertyDecl property;
                if(mainScope != null) {
                    // A main scope answers the field lookup directly, and its declaredField result
                    // is returned as is.
                    property = (PropertyDecl) mainScope.declaredField.invoke(name);
                }
                else {
                    JavaFieldModel field = ((MemberIndex) owner.memberIndex.invoke()).findFieldByName(name);
                    // A missing field or an enum entry yields a null property instead of a
                    // descriptor.
                    if(field != null && !field.isEnumEntry()) {
                        // ref holds the property under construction. The modifier below can swap
                        // it for another instance, and the InitializerThunk later reads the final
                        // one through the same ref.
                        ValueRef ref = new ValueRef(0);
                        // A non-final Java field becomes a var property, and a final one becomes a
                        // val.
                        boolean isVar = !field.isFinal();
                        ResolverContext context = owner.context;
                        AnnotationSet annotations = AnnotationResolution.resolveAnnotations(context, field);
                        ResolverComponents components = (ResolverComponents) context.components;
                        // The last flag is true only when the field is both final and static.
                        JavaPropertyDecl created = PropertyDeclFactory.create(owner.getOwnerDescriptor(), annotations, ModalityKind.FINAL,
                                VisibilityMapping.toDescriptorVisibility(field.getVisibility()), isVar, field.getName(),
                                SourceElements.sourceOf(field), field.isFinal() && field.isStatic());
                        ref.value = created;
                        // initialize is called with all-null arguments before setType assigns the
                        // resolved type.
                        created.initialize(null, null, null, null);
                        // The field's Java type is transformed with COMMON usage attributes.
                        ResolvedType type = ((TypeResolver) context.typeResolver).transformJavaType(field.getType(),
                                TypeResolutionUtils.toAttributes(TypeUsageKind.COMMON, false, null, 7));
                        if((BuiltInTypes.isPrimitiveType(type) || BuiltInTypes.isString(type)) && field.isFinal()) {
                            field.isStatic();
                        }
                        JavaPropertyDecl typedProperty = (JavaPropertyDecl) ref.value;
                        EmptyItemList empty = EmptyItemList.EMPTY;
                        // The resolved type is set with EmptyItemList for both list arguments and
                        // with the owner's dispatch receiver.
                        typedProperty.setType(type, empty, owner.getDispatchReceiver(), null, empty);
                        Declaration ownerDescriptor = owner.getOwnerDescriptor();
                        LazyClassDecl classDescriptor;
                        // Only a LazyClassDecl owner lets the property modifier replace the
                        // property. For any other owner, ref keeps the property created above.
                        if(ownerDescriptor instanceof LazyClassDecl) {
                            classDescriptor = (LazyClassDecl) ownerDescriptor;
                        }
                        else {
                            classDescriptor = null;
                        }
                        if(classDescriptor != null) {
                            PropertyModifier modifier = components.propertyModifier;
                            JavaPropertyDecl current = (JavaPropertyDecl) ref.value;
                            ref.value = ((DefaultPropertyModifier) modifier).modify(classDescriptor, current, context);
                        }
                        Object value = ref.value;
                        VariableDecl variable = (VariableDecl) value;
                        ResolvedType propertyType = ((JavaPropertyDecl) value).getType();
                        // Both checks report a numbered null error and then execute throw null,
                        // which raises a NullPointerException.
                        if(variable == null) {
                            DescriptorChecks.reportNull(66);
                            throw null;
                        }
                        if(propertyType == null) {
                            DescriptorChecks.reportNull(67);
                            throw null;
                        }
                        int initToken = DescriptorChecks.initToken;
                        // a compile-time initializer is recorded only for vals of primitive, String, Number, Any or unsigned types
                        record: {
                            /**
                             * Vars and error-typed properties never get an initializer. When the
                             * type accepts null, the type test below is skipped, so the
                             * initializer is set for a nullable val of any non-error type.
                             */
                            if(!variable.isVar() && !ErrorTypes.isError(propertyType)) {
                                if(!Nullability.acceptsNullable(propertyType)) {
                                    int moduleToken = ModuleLookups.initToken;
                                    ModuleDecl module = DescriptorChecks.getModule(variable);
                                    BuiltInTypes builtIns = module.getBuiltIns();
                                    if(!BuiltInTypes.isPrimitiveType(propertyType)) {
                                        TypeChecker checker = TypeCheckers.DEFAULT;
                                        if(!checker.equalTypes(builtIns.getStringType(), propertyType)
                                                && !checker.equalTypes(builtIns.getBuiltInClassByName("Number").getDefaultType(), propertyType)
                                                && !checker.equalTypes(builtIns.getAnyType(), propertyType)
                                                && !UnsignedTypeChecks.isUnsignedType(propertyType)) {
                                            // Leaving the labeled block skips
                                            // setCompileTimeInitializer, so this val gets no
                                            // initializer thunk.
                                            break record;
                                        }
                                    }
                                }
                                ((JavaPropertyDecl) ref.value).setCompileTimeInitializer(null, new InitializerThunk(1, owner, field, ref));
                            }
                        }
                        Object result = ref.value;
                        // If the modifier left null in ref, error 6 is reported and a
                        // NullPointerException is thrown.
                        if((PropertyDecl) result == null) {
                            PropertyNullChecks.reportNull(6);
                            throw null;
                        }
                        property = (PropertyDecl) result;
                    }
                    else {
                        property = null;
                    }
                }
                return property;
            }
            case 2: {
                MemberName name = (MemberName) object0;
                // Copying into a LinkedHashSet drops duplicate functions and keeps their original
                // order while groups are replaced below.
                LinkedHashSet set = new LinkedHashSet<>((Collection) owner.declaredFunctions.invoke(name));
                // group functions by JVM descriptor and keep only the most specific ones in each group
                LinkedHashMap map = new LinkedHashMap<>();
                Iterator iterator = set.iterator();
                while(iterator.hasNext()) {
                    Object function = iterator.next();
                    // Functions with equal JVM descriptors share one list in the map, keyed by the
                    // descriptor string.
                    String descriptor = TypeResolutionUtils.computeJvmDescriptor((FunctionDecl) function, 2);
                    Object group = map.get(descriptor);
                    if(group == null) {
                        group = new ArrayList<>();
                        map.put(descriptor, group);
                    }
                    ((List) group).add(function);
                }
                for(List list : (Collection<List>) map.values()) {
                    // Single-member groups stay as they are. In a larger group, removeAll followed
                    // by addAll moves the survivors to the end of the set. For example, with set
                    // [f, g, h], group [f, g] and f selected, the set becomes [h, f].
                    if(list.size() != 1) {
                        Collection collection = (Collection) list;
                        Collection mostSpecific = OverrideGroups.selectMostSpecific(collection, DescriptorSelectors.SELF);
                        set.removeAll(collection);
                        set.addAll(mostSpecific);
                    }
                }
                // Non-declared functions are added only after the grouping, so they do not pass
                // through the most-specific selection here.
                owner.computeNonDeclaredFunctions(set, name);
                ResolverContext context = owner.context;
                // Enhancement runs over the whole set, and the result is copied into a new list.
                return (Collection) CollectionsKt.toList(((ResolverComponents) context.components).signatureEnhancement.enhanceSignatures(context, set));
            }
            default: {
                MemberName name = (MemberName) object0;
                ArrayList list = new ArrayList<>();
                // declaredField gives at most one property, and it comes first in the list, ahead
                // of any non-declared properties.
                Object field = owner.declaredField.invoke(name);
                if(field != null) {
                    list.add(field);
                }
                owner.computeNonDeclaredProperties(list, name);
                Declaration ownerDescriptor = owner.getOwnerDescriptor();
                int initToken = DescriptorChecks.initToken;
                List properties;
                // Members of an annotation class skip signature enhancement and are returned as a
                // plain list copy.
                if(DescriptorChecks.isKind(ownerDescriptor, ClassKindValue.ANNOTATION_CLASS)) {
                    properties = CollectionsKt.toList(list);
                }
                else {
                    ResolverContext context = owner.context;
                    properties = CollectionsKt.toList(((ResolverComponents) context.components).signatureEnhancement.enhanceSignatures(context, list));
                }
                return properties;
            }
        }
    }
}
