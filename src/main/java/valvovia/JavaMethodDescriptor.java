/*
 * Describes one method as a function descriptor that carries a synthetic flag and enhancement
 * info. createJavaMethod makes a fresh declaration. initialize fills in receivers, parameters and
 * types, then builds the signature cache. createSubstitutedCopy and enhance each make a new
 * descriptor from an existing one. Every null argument the checks catch is reported by a numeric
 * code through throwArgumentError. The enhancement field starts null and must be assigned before
 * isKotlinOnly or createSubstitutedCopy reads it.
 */
package valvovia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class JavaMethodDescriptor extends FunctionDescriptorBase implements CopyableFunction {
    public static final EmptyHolder ENHANCED_PARAMS_CACHE = new EmptyHolder();
    public static final EmptyHolder ENHANCED_RETURN_CACHE = new EmptyHolder();
    public EnhancementInfo enhancement = null;
    /**
     * This flag is passed unchanged to every copy that createSubstitutedCopy makes.
     */
    public final boolean synthetic;

    public JavaMethodDescriptor(DeclarationDescriptor declarationDescriptor, FunctionDescriptorBase functionDescriptorBase, Annotations annotations, Name name, DeclarationKind declarationKind, SourceElement sourceElement, boolean z) {
        super(declarationDescriptor, functionDescriptorBase, annotations, name, declarationKind, sourceElement);
        // throwArgumentError always throws, so the throw null after each call is never reached; it
        // only lets the compiler treat the branch as ending.
        if (declarationDescriptor == null) {
            throwArgumentError(0);
            throw null;
        }
        if (annotations == null) {
            throwArgumentError(1);
            throw null;
        }
        if (name == null) {
            throwArgumentError(2);
            throw null;
        }
        if (declarationKind == null) {
            throwArgumentError(3);
            throw null;
        }
        this.synthetic = z;
    }

    /**
     * Builds a new declaration with no original and kind DECLARATION. Only the owner and name are
     * checked here. A null annotations argument is caught by the constructor instead, and reported
     * as code 1 for <init>.
     */
    public static JavaMethodDescriptor createJavaMethod(DeclarationDescriptor declarationDescriptor, MethodAnnotations annotations, Name name, JavaSourceElement sourceElement, boolean z) {
        if (declarationDescriptor == null) {
            throwArgumentError(5);
            throw null;
        }
        if (name == null) {
            throwArgumentError(7);
            throw null;
        }
        return new JavaMethodDescriptor(declarationDescriptor, null, annotations, name, DeclarationKind.DECLARATION, sourceElement, z);
    }

    public static void throwArgumentError(int i) {
        // Codes 13, 18 and 21 mean a method returned null; they use a two-slot message naming the
        // class and method. Every other code means a null argument and uses three slots:
        // parameter, class, method.
        String str = (i == 13 || i == 18 || i == 21) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] objArr2 = new Object[((i == 13 || i == 18 || i == 21) ? 2 : 3)];
        switch (i) {
            case 1:
            case 6:
            case 16:
                objArr2[0] = "annotations";
                break;
            case 2:
            case 7:
                objArr2[0] = "name";
                break;
            case 3:
            case 15:
                objArr2[0] = "kind";
                break;
            case 4:
            case 8:
            case 17:
                objArr2[0] = "source";
                break;
            case 9:
                objArr2[0] = "contextReceiverParameters";
                break;
            case 10:
                objArr2[0] = "typeParameters";
                break;
            case 11:
                objArr2[0] = "unsubstitutedValueParameters";
                break;
            case 12:
                objArr2[0] = "visibility";
                break;
            case 13:
            case 18:
            case 21:
                // For the return-null codes, the first slot holds the class path, because those
                // messages name no parameter.
                objArr2[0] = "kotlin/reflect/jvm/internal/impl/load/java/descriptors/JavaMethodDescriptor";
                break;
            case 14:
                objArr2[0] = "newOwner";
                break;
            case 19:
                objArr2[0] = "enhancedValueParameterTypes";
                break;
            case 20:
                objArr2[0] = "enhancedReturnType";
                break;
            default:
                objArr2[0] = "containingDeclaration";
                break;
        }
        // Worked example: code 7 fills "name", the class path and "createJavaMethod", so the
        // message says parameter 'name' of that class's createJavaMethod must not be null. Code 21
        // fills the class path and "enhance", so it says enhance must not return null.
        if (i == 13) {
            objArr2[1] = "initialize";
        } else if (i == 18) {
            objArr2[1] = "createSubstitutedCopy";
        } else if (i != 21) {
            objArr2[1] = "kotlin/reflect/jvm/internal/impl/load/java/descriptors/JavaMethodDescriptor";
        } else {
            objArr2[1] = "enhance";
        }
        switch (i) {
            case 5:
            case 6:
            case 7:
            case 8:
                objArr2[2] = "createJavaMethod";
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                objArr2[2] = "initialize";
                break;
            case 13:
            case 18:
            case 21:
                // These codes fill nothing here because their array has only two slots; writing
                // index 2 would throw ArrayIndexOutOfBoundsException.
                break;
            case 14:
            case 15:
            case 16:
            case 17:
                objArr2[2] = "createSubstitutedCopy";
                break;
            case 19:
            case 20:
                objArr2[2] = "enhance";
                break;
            default:
                // Codes not listed, 0 to 4, come from the constructor checks and are reported as
                // <init>.
                objArr2[2] = "<init>";
                break;
        }
        String format = String.format(str, objArr2);
        if (i == 13 || i == 18 || i == 21) {
            throw new IllegalStateException(format);
        }
        throw new IllegalArgumentException(format);
    }

    @Override
    public final boolean isKotlinOnly() {
        return this.enhancement.kotlinOnly;
    }

    @Override
    public final FunctionDescriptor createSubstitutedCopy(Annotations annotations, DeclarationKind kind, DeclarationDescriptor declarationDescriptor, SubstitutableFunction original, Name name, SourceElement sourceElement) {
        if (declarationDescriptor == null) {
            throwArgumentError(14);
            throw null;
        }
        if (kind == null) {
            throwArgumentError(15);
            throw null;
        }
        if (annotations == null) {
            throwArgumentError(16);
            throw null;
        }
        // A null name keeps this descriptor's own name. original becomes the copy's original, and
        // synthetic is carried over.
        JavaMethodDescriptor javaMethodDescriptor = new JavaMethodDescriptor(declarationDescriptor, (FunctionDescriptorBase) original, annotations, name == null ? getName() : name, kind, sourceElement, this.synthetic);
        EnhancementInfo info = this.enhancement;
        // The copy's EnhancementInfo is made through create with the same nullability and
        // kotlinOnly values, so this descriptor's enhancement must already be set.
        javaMethodDescriptor.enhancement = EnhancementInfo.create(info.nullability, info.kotlinOnly);
        return javaMethodDescriptor;
    }

    @Override
    public final FunctionDescriptorBase initialize(ReceiverParameterDescriptor receiverParameterDescriptor, ReceiverParameterDescriptor receiverParameterDescriptor2, List list, List list2, List list3, HttpRequest httpRequest, Modality modality, Visibility visibility, Map map) {
        if (list == null) {
            throwArgumentError(9);
            throw null;
        }
        if (list2 == null) {
            throwArgumentError(10);
            throw null;
        }
        if (list3 == null) {
            throwArgumentError(11);
            throw null;
        }
        if (visibility == null) {
            throwArgumentError(12);
            throw null;
        }
        super.initialize(receiverParameterDescriptor, receiverParameterDescriptor2, list, list2, list3, httpRequest, modality, visibility, map);
        // This runs after super.initialize, so the signature is built from the receivers,
        // parameters and types just stored.
        this.signatureCache = SignatureFactory.forDescriptor(this).build();
        return this;
    }

    @Override
    public final CopyableFunction enhance(HttpRequest httpRequest, ArrayList arrayList, HttpRequest httpRequest2, Pair pair) {
        if (httpRequest2 == null) {
            throwArgumentError(20);
            throw null;
        }
        // The new value parameters come from arrayList paired with the current ones. httpRequest2
        // is required and becomes the return type. A null httpRequest leaves the receiver type
        // null.
        ArrayList copyValueParameters = ComposeFilterUi.copyValueParameters(arrayList, getValueParameters(), this);
        ReceiverType receiverType = httpRequest == null ? null : FlowUtils.enhanceReceiverType(this, httpRequest, ArrangementHolder.ENHANCEMENT_MODE);
        CopyBuilder newCopyBuilder = newCopyBuilder(kotlin.reflect.jvm.internal.impl.types.a.b);
        newCopyBuilder.setValueParameters(copyValueParameters);
        newCopyBuilder.setReturnType(httpRequest2);
        newCopyBuilder.setExtensionReceiver(receiverType);
        // The copy keeps this descriptor's source element and is marked as enhanced before it is
        // built.
        newCopyBuilder.keepSourceElement();
        newCopyBuilder.markEnhanced();
        JavaMethodDescriptor build = (JavaMethodDescriptor) newCopyBuilder.build();
        // When a pair is given, its first element is stored as a user-data key and its second as
        // the value. The map is created on first use as a LinkedHashMap, which keeps insertion
        // order. An existing entry with the same key is replaced.
        if (pair != null) {
            UserDataKey userDataKey = (UserDataKey) pair.getFirst();
            Object userDataValue = pair.getSecond();
            Map map = build.userData;
            if (map == null) {
                map = new LinkedHashMap<>();
                build.userData = map;
            }
            map.put(userDataKey, userDataValue);
        }
        if (build == null) {
            throwArgumentError(21);
            throw null;
        }
        return build;
    }
}
