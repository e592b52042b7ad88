/*
 * Packs thirty unrelated one-argument functions into a single Function1 type. The integer kind
 * picks a branch of invoke, and each branch casts its argument to the type it needs, so an
 * argument of the wrong type throws ClassCastException. The branches cover declaration checks that
 * return null on success or an error message string, copying of slot state from a PropertyScope's
 * source, JVM reflection helpers, built-in type lookups and type predicates. Instances hold no
 * state but kind, and the companion keeps one shared instance for each kind from 0 to 29.
 */
package valvovia

import java.lang.reflect.ParameterizedType
import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * Bundles several small functions in one function object; [kind] selects the one that [invoke] runs.
 */
class FunctionSwitch(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each constant runs the invoke branch numbered by its kind; the else branch serves 29 and any
     * number outside 0 to 28.
     */
    companion object {
        val DEFAULT_CHECK = FunctionSwitch(0)
        val RETURN_TYPE_CHECK = FunctionSwitch(1)
        val TYPE_CHECK = FunctionSwitch(2)
        val NULL_RESULT = FunctionSwitch(3)
        val PARAMETER_CHECK = FunctionSwitch(4)
        val OVERRIDE_CHECK = FunctionSwitch(5)
        val VARARG_CHECK = FunctionSwitch(6)
        val RECEIVER_CHECK = FunctionSwitch(7)
        val GETTER_CHECK = FunctionSwitch(8)
        val SPREAD_CHECK = FunctionSwitch(9)
        val SPREAD_REPORT = FunctionSwitch(22)
        val SPREAD_REPORT_ALL = FunctionSwitch(23)
        val RAW_TYPE_NAME = FunctionSwitch(10)
        val PARAMETERIZED_OWNER = FunctionSwitch(11)
        val TYPE_ARGUMENTS = FunctionSwitch(12)
        val IS_ANONYMOUS = FunctionSwitch(13)
        val IS_CLASS_TYPE = FunctionSwitch(27)
        val IS_FUNCTION_CLASS = FunctionSwitch(28)
        val SIMPLE_NAME = FunctionSwitch(14)
        val PARAMETER_TYPE = FunctionSwitch(15)
        val PARAMETER_TYPE_COPY = FunctionSwitch(16)
        val STRING_RAW = FunctionSwitch(17)
        val STRING_DESCRIPTOR = FunctionSwitch(24)
        val BOOLEAN_TYPE = FunctionSwitch(18)
        val INT_TYPE = FunctionSwitch(19)
        val VOID_TYPE = FunctionSwitch(20)
        val CLASS_TYPE = FunctionSwitch(21)
        val RETURN_OF_GETTER = FunctionSwitch(25)
        val RETURN_TYPE_OF = FunctionSwitch(26)
        val RETURN_LOOKUP = FunctionSwitch(29)
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kind 0 returns the source's items cast to Collection, which throws if items returns
            // anything else.
            0 -> {
                val wi = value as ItemSource
                wi.items() as Collection<*>
            }

            // Kind 1 returns the class behind a type's constructor, or null when that declaration
            // is not a ClassDeclaration.
            1 -> {
                val wi = value as TypeRef
                wi.typeConstructor().declaration() as? ClassDeclaration
            }

            // Kind 2 only requires a Number argument and always yields null.
            2 -> {
                (value as Number).toInt()
                null
            }

            // Kind 3 reads content and always yields false.
            3 -> {
                val wi = value as WrappedEntry
                wi.content
                false
            }

            // Kind 4 returns an error message or null; an empty parameter list also gets the
            // message, because last is then null.
            4 -> {
                val wi = value as FunctionDeclaration
                val last = wi.valueParameters().lastOrNull()
                if (last == null || DeclarationUtils.declaresDefaultValue(last) || last.varargElementType != null) {
                    "last parameter should not have a default value or be a vararg"
                } else {
                    null
                }
            }

            5 -> {
                val wi = value as FunctionDeclaration
                val container = wi.containingDeclaration()
                // A function declared in Any, or overriding one declared in Any, passes at once.
                if (container is ClassDeclaration && BuiltIns.isClassNamed(container, BuiltInClassNames.anyName)) return null
                for (parg in wi.overriddenDeclarations()) {
                    val overriddenContainer = parg.containingDeclaration()
                    if (overriddenContainer is ClassDeclaration &&
                        BuiltIns.isClassNamed(overriddenContainer, BuiltInClassNames.anyName)
                    ) return null
                }
                // For a value class, entityType is its normalized default type; for any other
                // container it stays null, and only the message remains.
                val entityType = (wi.containingDeclaration() as? ClassDeclaration)
                    ?.takeIf {
                        ClassKindChecks.isValueClass(it)
                    }
                    ?.defaultType()
                    ?.let {
                        TypeNormalizer.normalize(it)
                    }
                if (entityType != null) {
                    val returnType = wi.returnType
                    // Accepts exactly equals(other: T): Boolean in value class T, meaning one
                    // parameter of the same normalized type, a Boolean or Boolean-like return, no
                    // type parameters and no extension receiver.
                    if (returnType != null && (wi as NamedDeclaration).name == OperatorNames.EQUALS &&
                        (BuiltIns.isTypeNamed(returnType, BuiltInClassNames.booleanName) || BuiltIns.isBooleanLike(returnType)) &&
                        wi.valueParameters().size == 1 &&
                        TypeNormalizer.normalize(wi.valueParameters()[0].type) == entityType &&
                        wi.typeParameters().isEmpty() &&
                        wi.extensionReceiverParameter() == null
                    ) {
                        return null
                    }
                }
                // The message adds the typed equals form only when the container is a value class,
                // with the class type drawn by the short renderer.
                buildString {
                    append("must override ''equals()'' in Any")
                    if (ClassKindChecks.isValueClass(wi.containingDeclaration())) {
                        val entityName = TypeRenderer.SHORT.renderType(
                            TypeNormalizer.normalize((wi.containingDeclaration() as ClassDeclaration).defaultType()!!)
                        )
                        append(" or define ''equals(other: $entityName): Boolean''")
                    }
                }
            }

            6 -> {
                val wi = value as FunctionDeclaration
                // Kind 6 prefers the dispatch receiver and falls back to the extension receiver; a
                // function with neither goes straight to the message.
                val receiverParameter = wi.dispatchReceiverParameter() ?: wi.extensionReceiverParameter()
                if (receiverParameter != null) {
                    val returnType = wi.returnType
                    if (returnType != null && SubtypeChecker.DEFAULT.isSubtypeOf(returnType, receiverParameter.type)) {
                        return null
                    }
                    // An expected class may be backed by an alias whose expanded type is checked instead
                    var matchesAlias = false
                    // The alias lookup needs a class receiver, an expect class, a non-null class
                    // key and an alias classifier in that module; if any step fails, matchesAlias
                    // stays false and the message is returned.
                    val state = receiverParameter.receiverValue()
                    if (state is ClassReceiverSource) {
                        val classDeclaration = state.classDeclaration
                        if (classDeclaration.isExpect()) {
                            val classKey = DeclarationUtils.classKeyOf(classDeclaration)
                            if (classKey != null) {
                                val module = DescriptorModules.moduleOf(classDeclaration)
                                val classifier = ClassifierLookup.findClassifier(module, classKey)
                                if (classifier is AliasDeclaration) {
                                    val aliasReturnType = wi.returnType
                                    if (aliasReturnType != null) {
                                        matchesAlias = SubtypeChecker.DEFAULT.isSubtypeOf(
                                            aliasReturnType,
                                            (classifier as AliasDeclarationBase).expandedType()
                                        )
                                    }
                                }
                            }
                        }
                    }
                    if (matchesAlias) return null
                }
                "receiver must be a supertype of the return type"
            }

            // Kind 7 needs the concrete SourceItemImpl to reach payload, not just the SourceItem
            // interface.
            7 -> {
                val wi = value as SourceItem
                (wi as SourceItemImpl).payload
            }

            // Kinds 8, 9, 21 and 22 copy slots from scope.source into the scope itself, and each
            // picks a different subset of the four slots.
            8 -> {
                val wi = value as PropertyScope

                ValueSlot.copyFrom(wi.primaryValue, wi.source.primaryValue)
                ListSlot.copyFrom(wi.primaryList, wi.source.primaryList)
                ListSlot.copyFrom(wi.secondaryList, wi.source.secondaryList)
                Unit
            }

            9 -> {
                val wi = value as PropertyScope

                ValueSlot.copyFrom(wi.secondaryValue, wi.source.secondaryValue)
                ListSlot.copyFrom(wi.primaryList, wi.source.primaryList)
                Unit
            }

            // Kind 10 prefixes the name, so "List" becomes "(raw) List".
            10 -> {
                val wi = value as String
                ("(raw) " + wi)
            }

            // Kind 11 keeps the owner type only if it is itself parameterized; a plain Class owner
            // or no owner gives null.
            11 -> {
                val wi = value as ParameterizedType
                wi.ownerType.let { if (it is ParameterizedType) it else null }
            }

            12 -> {
                val wi = value as ParameterizedType
                wi.actualTypeArguments.toItemList()
            }

            // Kind 13 relies on Class.getSimpleName returning an empty string for anonymous
            // classes.
            13 -> {
                val wi = value as Class<*>
                wi.simpleName.isEmpty()
            }

            // Kind 14 returns null when the simple name fails Identifier.isValid.
            14 -> {
                val wi = value as Class<*>
                wi.simpleName.takeIf { Identifier.isValid(it) }?.let { Identifier.of(it) }
            }

            // Kinds 15 and 16 are identical, and both render the parameter's type with the shared
            // renderer.
            15 -> {
                val wi = value as ValueParameter
                ParameterRendering.renderer.renderType(wi.type)
            }

            16 -> {
                val wi = value as ValueParameter
                ParameterRendering.renderer.renderType(wi.type)
            }

            // Kinds 17 to 19 look up built-in types, namely Boolean, Int and Any in that order.
            17 -> {
                val wi = value as BuiltIns
                wi.primitiveType(PrimitiveKind.BOOLEAN)
            }

            18 -> {
                val wi = value as BuiltIns
                wi.primitiveType(PrimitiveKind.INT)
            }

            19 -> {
                val wi = value as BuiltIns
                wi.anyType()
            }

            20 -> {
                val wi = value as Class<*>
                ReflectionUtils.descriptorOf(wi)
            }

            21 -> {
                val wi = value as PropertyScope

                ValueSlot.copyFrom(wi.secondaryValue, wi.source.secondaryValue)
                Unit
            }

            // Kind 22 copies all four slots, then both adds a spread keyword and sets spread as
            // the mode.
            22 -> {
                value as PropertyScope

                ListSlot.copyFrom(value.primaryList, value.source.primaryList)
                ValueSlot.copyFrom(value.primaryValue, value.source.primaryValue)
                ListSlot.copyFrom(value.secondaryList, value.source.secondaryList)
                ValueSlot.copyFrom(value.secondaryValue, value.source.secondaryValue)
                value.add(KeywordValue("spread"))
                value.mode = KeywordValue("spread")
                Unit
            }

            23 -> {
                val wi = value as String
                if (wi.length > 1) "L${wi};" else wi
            }

            // Kind 24 throws NullPointerException when the member has no extension receiver, and
            // kind 25 does the same when the return type is null.
            24 -> {
                val wi = value as CallableMember
                wi.extensionReceiverParameter()!!.type
            }

            25 -> {
                val wi = value as CallableMember
                wi.returnType!!
            }

            26 -> {
                val wi = value as NormalizedType
                wi is MarkerType
            }

            // Kind 27 compares the simple name first, so the qualified name is computed only when
            // the name already matches the last segment of the target path; a type with no
            // declaration gives false.
            27 -> {
                val wi = value as NormalizedType
                wi.typeConstructor().declaration()?.let {
                    it.name == WellKnownNames.target.path.lastSegment() &&
                        DeclarationUtils.qualifiedNameOf(it) == WellKnownNames.target
                } ?: false
            }

            // Kind 28 gathers every related declaration of the member into one collection.
            28 -> {
                val wi = value as CallableMember
                SequenceUtils.collectAll(DeclarationUtils.relatedDeclarations(wi))
            }

            else -> {
                // Gives true only for a built-in member for which firstMatching finds a match
                // under DeclarationPredicate(3, member); non-built-ins short-circuit to false.
                val wi = value as CallableMember
                val member = wi as MemberDeclaration
                BuiltIns.isBuiltInMember(member) &&
                    DeclarationUtils.firstMatching(member, DeclarationPredicate(3, member)) != null
            }
        }
    }
}
