/*
 * Describes a property declared in Java source and produces new descriptors from it. create makes
 * a DECLARATION-kind instance with no original and no extra data. copyWith makes a copy under a
 * new owner, modality, visibility, kind and name, with SourceInfo.NONE as the source. substitute
 * builds an enhanced copy with a new return type and rebuilds the getter and setter around the new
 * instance. Null arguments go to reportNull, which always throws; its integer code names the
 * parameter and the method in the message.
 */
package valvovia;

import java.util.ArrayList;

import kotlin.Pair;

public class JavaPropertyDescriptorImpl extends PropertyDescriptorBase implements JavaPropertyMember {
    /**
     * Carried unchanged into every copy; needsBoxing returns false whenever it is false.
     */
    public final boolean isPrimary;
    /**
     * Passed through copyWith unchanged and replaced by substitute's userData.
     */
    public final Pair extraData;

    public JavaPropertyDescriptorImpl(
            DeclarationOwner containingDeclaration,
            AnnotationSet annotations,
            ModalityKind modality,
            VisibilityKind visibility,
            boolean isVar,
            DeclarationName name,
            SourceInfo source,
            OriginalDescriptor original,
            MemberKind kind,
            boolean isPrimary,
            Pair extraData
    ) {
        // The five trailing false values are fixed for every instance, and the null checks below
        // run only after the superclass constructor has already received the arguments.
        super(
                containingDeclaration,
                original,
                annotations,
                modality, visibility, isVar, name, kind,
                source,
                false,
                false,
                false,
                false,
                false
        );
        if (containingDeclaration == null) {
            // Codes 0 to 6 name the constructor parameters and report the method as <init>.
            reportNull(0);
        }
        if (annotations == null) {
            reportNull(1);
        }
        if (modality == null) {
            reportNull(2);
        }
        if (visibility == null) {
            reportNull(3);
        }
        if (name == null) {
            reportNull(4);
        }
        if (source == null) {
            reportNull(5);
        }
        if (kind == null) {
            reportNull(6);
        }
        this.isPrimary = isPrimary;
        this.extraData = extraData;
    }

    public static JavaPropertyDescriptorImpl create(
            DeclarationOwner containingDeclaration,
            DeclaredAnnotations annotations,
            ModalityKind modality,
            VisibilityKind visibility,
            boolean isVar,
            DeclarationName name,
            JavaSourceInfo source,
            boolean isPrimary
    ) {
        // create checks only the owner, modality and name itself (codes 7, 9 and 11). A null
        // visibility or source is caught by the constructor instead and reported as <init>.
        if (containingDeclaration == null) {
            reportNull(7);
        }
        if (modality == null) {
            reportNull(9);
        }
        if (name == null) {
            reportNull(11);
        }
        return new JavaPropertyDescriptorImpl(containingDeclaration, annotations, modality, visibility, isVar, name, source,
                                              null, MemberKind.DECLARATION, isPrimary, null);
    }

    public static void reportNull(int i) {
        String s = i != 21 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        // Code 21's message has only two placeholders, so its array has two slots and the third
        // switch leaves it unset.
        Object[] args = new Object[i != 21 ? 3 : 2];
        switch (i) {
            case 1:
            case 8:
                args[0] = "annotations";
                break;
            case 2:
            case 9:
                args[0] = "modality";
                break;
            case 3:
            case 10:
                args[0] = "visibility";
                break;
            case 4:
            case 11:
                args[0] = "name";
                break;
            case 5:
            case 12:
            case 18:
                args[0] = "source";
                break;
            case 6:
            case 16:
                args[0] = "kind";
                break;
            case 13:
                args[0] = "newOwner";
                break;
            case 14:
                args[0] = "newModality";
                break;
            case 15:
                args[0] = "newVisibility";
                break;
            case 17:
                args[0] = "newName";
                break;
            case 19:
                args[0] = "enhancedValueParameterTypes";
                break;
            case 20:
                args[0] = "enhancedReturnType";
                break;
            case 21:
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/descriptors/JavaPropertyDescriptor";
                break;
            case 22:
                args[0] = "inType";
                break;
            // Codes 0 and 7 fall here, and both name containingDeclaration.
            default:
                args[0] = "containingDeclaration";
                break;
        }
        if (i != 21) {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/descriptors/JavaPropertyDescriptor";
        } else {
            args[1] = "enhance";
        }
        switch (i) {
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                args[2] = "create";
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                args[2] = "createSubstitutedCopy";
                break;
            case 19:
            case 20:
                args[2] = "enhance";
                break;
            case 21:
                break;
            case 22:
                args[2] = "setInType";
                break;
            // Codes 0 to 6 land here; these are the constructor's own checks.
            default:
                args[2] = "<init>";
                break;
        }
        String message = String.format(s, args);
        throw i != 21 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    @Override
    public final boolean needsBoxing() {
        if (!isPrimary) return false;

        TypeRef type = getType();
        // True for a string type, or for a primitive or unsigned type that is not nullable and
        // does not match the unit name; a string type passes even if it matches that name. A
        // nullable primitive fails both the first test and the string test, so it returns false.
        return ((TypeFactory.isPrimitiveType(type) || UnsignedTypes.isUnsigned(type)) && !NullabilityChecks.isNullable(type)
                || TypeFactory.isStringType(type))
                && (!AlignmentTokens.matchesName(type, KnownNames.unit) || TypeFactory.isStringType(type));
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final PropertyDescriptorBase copyWith(
            DeclarationOwner newOwner,
            ModalityKind newModality,
            VisibilityKind newVisibility,
            OriginalDescriptor original,
            MemberKind kind,
            DeclarationName newName
    ) {
        if (newOwner == null) {
            reportNull(13);
        }
        if (newModality == null) {
            reportNull(14);
        }
        if (newVisibility == null) {
            reportNull(15);
        }
        if (kind == null) {
            reportNull(16);
        }
        if (newName == null) {
            reportNull(17);
        }
        // Annotations, isVar, isPrimary and extraData come from this instance, while the source is
        // always SourceInfo.NONE whatever this descriptor's source was.
        return new JavaPropertyDescriptorImpl(
                newOwner, getAnnotations(), newModality, newVisibility, isVar, newName, SourceInfo.NONE, original, kind,
                isPrimary, extraData);
    }

    @Override
    public final void setOutType(TypeRef outType) {

    }

    @Override
    public final JavaPropertyMember substitute(
            TypeRef substitutedType,
            ArrayList enhancedValueParameterTypes,
            TypeRef enhancedReturnType,
            Pair userData
    ) {
        // Only the return type is checked here; a null substitutedType just means no receiver
        // parameter is created below.
        if (enhancedReturnType == null) reportNull(20);
        // A descriptor that is its own original hands null to the copy, and the accessor branches
        // below then also pass null as their originals.
        OriginalDescriptor original = (getOriginal() == this) ? null : getOriginal();
        JavaPropertyDescriptorImpl enhanced = new JavaPropertyDescriptorImpl(
                getContainingDeclaration(),
                getAnnotations(),
                getModality(),
                getVisibility(),
                isVar,
                getName(),
                getSource(),
                original,
                getKind(),
                isPrimary,
                userData
        );

        PropertyGetter newGetter = null;
        if (this.getter != null) {
            newGetter = new PropertyGetter(
                    enhanced,
                    this.getter.getAnnotations(),
                    this.getter.getModality(),
                    this.getter.getVisibility(),
                    this.getter.isDefault,
                    this.getter.isExternal,
                    this.getter.isInline,
                    getKind(),
                    (original == null) ? null : original.getGetter(),
                    this.getter.getSource()
            );

            newGetter.initialSignature = this.getter.initialSignature;

            // The new getter's return type is set to the enhanced return type rather than copied
            // from the old getter.
            newGetter.returnType = enhancedReturnType;
        }
        PropertySetter newSetter = null;
        if (this.setter != null) {
            newSetter = new PropertySetter(
                    enhanced,
                    this.setter.getAnnotations(),
                    this.setter.getModality(),
                    this.setter.getVisibility(),
                    this.setter.isDefault,
                    this.setter.isExternal,
                    this.setter.isInline,
                    getKind(),
                    (original == null) ? null : original.getSetter(),
                    this.setter.getSource()
            );

            newSetter.initialSignature = this.setter.initialSignature;

            // The new setter takes the old setter's first value parameter object itself, and
            // get(0) throws if that setter has no value parameters.
            ValueParameter parameter = (ValueParameter) this.setter.getValueParameters().get(0);
            if (parameter == null) PropertySetter.reportNull(6);
            newSetter.parameter = parameter;
        }
        // The backing and delegate fields are handed over from this descriptor as they are.
        enhanced.initialize(newGetter, newSetter, backingField, delegateField);
        if (this.compileTimeInitializer != null) {
            enhanced.setCompileTimeInitializer(initializerFactory, this.compileTimeInitializer);
        }
        enhanced.setOverriddenDescriptors(getOverriddenDescriptors());

        // The receiver is built with this descriptor, not the copy, as its owner.
        ReceiverParameter receiver =
                substitutedType != null ? FlowUtils.createReceiverParameter(this, substitutedType, ArrangementHolder.EMPTY) : null;
        enhanced.setType(enhancedReturnType, this.getTypeParameters(), dispatchReceiver,
                          receiver, EmptyItems.INSTANCE);
        return enhanced;
    }

    @Override
    public final Object accept(DescriptorVisitor visitor) {
        throw null;
    }
}
