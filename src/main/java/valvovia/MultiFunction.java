/*
 * Kotlin one-argument function whose behaviour is picked by an integer kind, so one class can
 * serve as many unrelated lambdas. Seventeen shared instances cover kinds 0 to 16; the switch also
 * handles kinds 17 to 23, plus a default for any other kind, and those are reached through the
 * constructors. Depending on the kind, it checks members, declarations and types and returns a
 * Boolean, ties constraint anchors and returns Unit, counts or passes values through, reads a
 * playback argument from an activity's intent, or adds a signature to a collector.
 */
package valvovia;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;

public final class MultiFunction implements Function1 {
    public static final MultiFunction CHECK_0;
    public static final MultiFunction ACTION_1;
    public static final MultiFunction ACTION_2;
    public static final MultiFunction ACTION_3;
    public static final MultiFunction ACTION_4;
    public static final MultiFunction ACTION_5;
    public static final MultiFunction CONVERT_6;
    public static final MultiFunction CONVERT_7;
    public static final MultiFunction CONVERT_8;
    public static final MultiFunction CONVERT_9;
    public static final MultiFunction CHECK_10;
    public static final MultiFunction CONVERT_11;
    public static final MultiFunction CHECK_12;
    public static final MultiFunction CHECK_13;
    public static final MultiFunction CHECK_14;
    public static final MultiFunction CHECK_15;
    public static final MultiFunction CHECK_16;
    /**
     * Set once by the constructor and never changed; it selects the switch branch that invoke
     * runs.
     */
    public final int kind;

    static {
        CHECK_0 = new MultiFunction(0);
        ACTION_1 = new MultiFunction(1);
        ACTION_2 = new MultiFunction(2);
        ACTION_3 = new MultiFunction(3);
        ACTION_4 = new MultiFunction(4);
        ACTION_5 = new MultiFunction(5);
        CONVERT_6 = new MultiFunction(6);
        CONVERT_7 = new MultiFunction(7);
        CONVERT_8 = new MultiFunction(8);
        CONVERT_9 = new MultiFunction(9);
        CHECK_10 = new MultiFunction(10);
        CONVERT_11 = new MultiFunction(11);
        CHECK_12 = new MultiFunction(12);
        CHECK_13 = new MultiFunction(13);
        CHECK_14 = new MultiFunction(14);
        CHECK_15 = new MultiFunction(15);
        CHECK_16 = new MultiFunction(16);
    }

    public MultiFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                CallableMember member = (CallableMember) obj;
                boolean z2 = false;
                // Kind 0 is true only for a builtin member whose name is in the special-name set,
                // that overrides a special member, and whose owner yields a qualified class name.
                if (BuiltinMembers.isBuiltin(member)) {
                    int i = SupportedContent.MAX_ITEMS;
                    if (GenericSignatures.specialNames.contains(member.getName())) {
                        CallableMember overridden = OverrideResolver.findOverridden(member, MemberPredicates.IS_SPECIAL);
                        if (overridden != null) {
                            String qualifiedClassName = ComposeScreens3.getQualifiedClassName(overridden);
                            // Once the class name is non-null, this always picks one of the three
                            // kinds, so z2 becomes true; MapsKt.getValue throws
                            // NoSuchElementException for a name found neither in
                            // collectionParameterClasses nor in defaultValueByClass, unless that
                            // map has a default.
                            SignatureKind signatureKind = qualifiedClassName != null ? GenericSignatures.collectionParameterClasses.contains(qualifiedClassName) ? SignatureKind.ONE_COLLECTION_PARAMETER : ((DefaultValueKind) MapsKt.getValue(GenericSignatures.defaultValueByClass, qualifiedClassName)) == DefaultValueKind.NULL ? SignatureKind.OBJECT_PARAMETER_GENERIC : SignatureKind.OBJECT_PARAMETER_NON_GENERIC : null;
                            if (signatureKind != null) {
                                z2 = true;
                            }
                        }
                    }
                    return Boolean.valueOf(z2);
                }
                return Boolean.FALSE;
            case 1:
                // Kinds 1 and 2 make the same three calls, tying top to the parent's top and start
                // and end to the parent's start and end; kind 3 leaves out end.
                ConstraintScope scope = (ConstraintScope) obj;
                MultiRoleHolder.applyVerticalAnchor(scope.top, scope.parent.top);
                TaggedHolder.applyVerticalAnchor(scope.start, scope.parent.start);
                TaggedHolder.applyVerticalAnchor(scope.end, scope.parent.end);
                return Unit.INSTANCE;
            case 2:
                ConstraintScope scope2 = (ConstraintScope) obj;
                MultiRoleHolder.applyVerticalAnchor(scope2.top, scope2.parent.top);
                TaggedHolder.applyVerticalAnchor(scope2.start, scope2.parent.start);
                TaggedHolder.applyVerticalAnchor(scope2.end, scope2.parent.end);
                return Unit.INSTANCE;
            case 3:
                ConstraintScope scope3 = (ConstraintScope) obj;
                MultiRoleHolder.applyVerticalAnchor(scope3.top, scope3.parent.top);
                TaggedHolder.applyVerticalAnchor(scope3.start, scope3.parent.start);
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 and 5 both tie only bottom to the parent's bottom.
                ConstraintScope scope4 = (ConstraintScope) obj;
                MultiRoleHolder.applyVerticalAnchor(scope4.bottom, scope4.parent.bottom);
                return Unit.INSTANCE;
            case 5:
                ConstraintScope scope5 = (ConstraintScope) obj;
                MultiRoleHolder.applyVerticalAnchor(scope5.bottom, scope5.parent.bottom);
                return Unit.INSTANCE;
            case 6:
                ProtoValue protoValue = (ProtoValue) obj;
                // Kind 6 returns the number of entries as a boxed Integer.
                return Integer.valueOf(protoValue.entries.size());
            case 7:
                // Kinds 7, 8 and 9 cast their argument and return it unchanged, so an argument of
                // another type fails with ClassCastException.
                TypeProjectionWrapper projectionWrapper = (TypeProjectionWrapper) obj;
                return projectionWrapper;
            case 8:
                TypeArgumentWrapper argumentWrapper = (TypeArgumentWrapper) obj;
                return argumentWrapper;
            case 9:
                ParameterizedDeclaration declaration = (ParameterizedDeclaration) obj;
                return declaration;
            case 10:
                Declaration candidate = (Declaration) obj;
                // Kind 10 is true for any declaration that is not a CallableDeclaration.
                return Boolean.valueOf(!(candidate instanceof CallableDeclaration));
            case 11:
                Declaration container = (Declaration) obj;
                // Kind 11 requires the declaration to be a ParameterizedDeclaration and wraps its
                // type parameters in an IterableSequence tagged 0.
                List typeParameters = ((ParameterizedDeclaration) container).getTypeParameters();
                return new IterableSequence(0, typeParameters);
            case 12:
                TypeModel type = (SimpleTypeModel) obj;
                ResolveResult resolved = type.getConstructor().getDeclaration();
                // Kind 12 is true when the type's constructor resolves to a TypeParameter whose
                // container is a ContentMarker3; kind 13 is broader and is also true when the
                // declaration is itself a ContentMarker3.
                return Boolean.valueOf(resolved != null && resolved instanceof TypeParameter && ((TypeParameter) resolved).getContainer() instanceof ContentMarker3);
            case 13:
                TypeModel type2 = (SimpleTypeModel) obj;
                ResolveResult resolved2 = type2.getConstructor().getDeclaration();
                return Boolean.valueOf(resolved2 != null && (resolved2 instanceof ContentMarker3 || resolved2 instanceof TypeParameter));
            case 14:
                PhoneInputState phoneInputState = (PhoneInputState) obj;
                // Kind 14 looks up the object's runtime class, so a subclass matches only if that
                // subclass is listed in the registry itself.
                return Boolean.valueOf(ReflectionHelper.registry.contains(phoneInputState.getClass()));
            case 15:
                ImageRequest imageRequest = (ImageRequest) obj;
                // Kind 15 returns null after the cast; kind 17 only null-checks its argument
                // through getClass() and also returns null.
                return null;
            case 16:
                MemberOwner owner = (MemberOwner) obj;
                // Kind 16 returns whatever OwnerMappings.map gives for the owner.
                return OwnerMappings.map(owner);
            case 17:
                ((TypeAttributes) obj).getClass();
                return null;
            case 18:
                CallableMember callable = (CallableMember) obj;
                return OverrideResolver.resolveOverridden(callable);
            case 19:
                CallableMember callable2 = (CallableMember) obj;
                // Kind 19 is true only for a DECLARATION-kind member whose container's fully
                // qualified name is a key of mappedClasses; the container is cast to MemberOwner,
                // so that cast fails for any other container type.
                if (callable2.getKind() == MemberKind.DECLARATION) {
                    Declaration container2 = callable2.getContainer();
                    MemberOwner owner2 = (MemberOwner) container2;
                    String prefix = ClassMappings.prefix;
                    if (ClassMappings.mappedClasses.containsKey(NameUtils.getFqName(owner2))) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 20:
                // Kinds 20 and 21 return the argument cast to CallableMember.
                return (CallableMember) obj;
            case 21:
                return (CallableMember) obj;
            case 22:
                Activity activity = (Activity) obj;
                Intent intent = activity.getIntent();
                // Kind 22 reads BUNDLE_PLAYBACK_ENTITY_KEY from the activity's intent extras; a
                // missing intent, missing extras or missing key yields null.
                BaseBundle extras = intent != null ? intent.getExtras() : null;
                Object extra = null;
                if (extras != null) {
                    Object value = extras.get("BUNDLE_PLAYBACK_ENTITY_KEY");
                    if (value != null) {
                        extra = value;
                    }
                }
                // A stored value of another type throws ClassCastException with a message naming
                // the key, instead of failing at the plain cast below.
                if (extra != null && !(extra instanceof PlayBackArg)) {
                    throw new ClassCastException("Property BUNDLE_PLAYBACK_ENTITY_KEY has different class type");
                }
                return (PlayBackArg) extra;
            case 23:
                SignatureCollector builder = (SignatureCollector) obj;
                // Kind 23 adds java/util/Spliterator to the collector with a two-element entry
                // array.
                String signature = new StringBuilder("java/util/").append("Spliterator").toString();
                FieldEntry[] entries = new FieldEntry[2];
                // The chained assignment stores DEFAULT into index 0 first and then copies the
                // same value into index 1.
                entries[1] = entries[0] = QualifierEntries.DEFAULT;
                builder.add(signature, entries);
                return Unit.INSTANCE;
            default:
                ClassId classId = (ClassId) obj;
                // Default branch, for kinds above 23 or below 0: true for a non-null ClassId that
                // is not equal to ReservedNames.EXCLUDED_NAME; a null ClassId goes to
                // throwIllegalArgumentMessage.
                Object result = null;
                if (classId != null) {
                    result = Boolean.valueOf(!classId.equals(ReservedNames.EXCLUDED_NAME));
                } else {
                    ThrowHelper.throwIllegalArgumentMessage("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                }
                return result;
        }
    }

    /**
     * Sets the kind exactly as the one-argument constructor does.
     */
    public MultiFunction(int i, Object o) {
        this.kind = i;
    }
}
