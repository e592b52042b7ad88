/*
 * Packs many small deferred computations into one callable: the integer type picks a branch, and
 * current is the input that branch casts to what it needs. The branches build substituted
 * constructor descriptors for an alias, create scopes, hash maps with array-aware value hashes,
 * and collect member names and members of scopes. Others resolve inherited overrides, derive
 * retention and target annotation arguments, or simply forward or unwrap a value. Each invocation
 * recomputes its result, since nothing is cached in this class. Every branch uses a plain as cast,
 * so pairing a type code with an input of the wrong class throws ClassCastException at invoke
 * time.
 */
package valvovia


class LazyResolver(
    @JvmField val type: Int,
    @JvmField val current: Any?,
) : () -> Any? {

    /**
     * The owner argument is not stored; this form always selects the branch that invokes the
     * wrapper's computation.
     */
    constructor(owner: TypeOwner, wrapper: LazyTypeWrapper) : this(17, wrapper)

    override fun invoke(): Any? {
        // Builds one descriptor per constructor of the class the alias points to; when the alias
        // has no class descriptor, the empty list instance is returned instead.
        if (type == 0) {
            val alias = current as CredentialRequest
            val classDescriptor = alias.findClassDescriptor()
            if (classDescriptor == null) {
                return EmptyItems.instance
            }
            val result = ArrayList<Checks>()
            for (superType in classDescriptor.constructors()) {
                val noAnnotations = AnnotationHolders.empty
                // The class lookup runs again for each constructor. Only when it succeeds is a
                // value derived from the alias's underlying type; without that value the
                // constructor is skipped.
                val substitutor = if (alias.findClassDescriptor() == null) {
                    null
                } else {
                    kotlin.reflect.jvm.internal.impl.types.a.d(alias.underlyingType())
                }
                var descriptor: Checks? = null
                if (substitutor != null) {
                    val superClass = superType.substitute(substitutor)
                    if (superClass != null) {
                        val payload = Payload3(
                            alias.storage,
                            alias,
                            superClass,
                            null,
                            superType.getAnnotations(),
                            superType.kind(),
                            alias.sourceElement(),
                        )
                        // A constructor is dropped whenever substitute or substituteParameters
                        // returns null, so the result can be shorter than the constructor list.
                        val parameters = Checks.substituteParameters(payload, superType.valueParameters(), substitutor, false, false, null)
                        if (parameters != null) {
                            val returnType = TypeBuilders.combine(
                                TypeTransforms.transform(superClass.containingDeclaration.defaultType()),
                                alias.defaultArguments(),
                            )
                            val receiverType = superType.extensionReceiver
                            val receiver = if (receiverType != null) {
                                UiUtils.createReceiver(payload, substitutor.f(receiverType.getType(), TypeVariance.INVARIANT), noAnnotations)
                            } else {
                                null
                            }
                            val owner = alias.findClassDescriptor()
                            // Context receivers are rebuilt against the alias's class, each keyed
                            // by its position through ValueParameterIdx.forIndex, and each keeps
                            // its custom label.
                            val contextReceivers = if (owner != null) {
                                superType.contextReceivers().mapIndexed { index, valueArgument ->
                                    val receiverValueType = substitutor.f(valueArgument.getType(), TypeVariance.INVARIANT)
                                    val label = (valueArgument.value() as ContextReceiverValue).customLabel()
                                    TypeParameterBound(
                                        owner,
                                        ContextReceiverValue(owner, receiverValueType, label),
                                        noAnnotations,
                                        ValueParameterIdx.forIndex(index),
                                    )
                                }
                            } else {
                                EmptyItems.instance
                            }
                            // The finished descriptor is always FINAL and takes the alias's
                            // visibility and type parameter list, not those of the constructor it
                            // came from.
                            payload.initialize(
                                receiver,
                                null,
                                contextReceivers,
                                alias.typeParameterList(),
                                parameters,
                                returnType,
                                DescriptorModality.FINAL,
                                alias.visibility,
                            )
                            descriptor = payload
                        }
                    }
                }
                if (descriptor != null) {
                    result.add(descriptor)
                }
            }
            return result
        } else if (type == 1) {
            val scope = current as TypeParameterScope
            return DimenResolver.createScope(
                "Scope for type parameter " + (scope.name as DeclarationName).asText(),
                (scope.descriptor as TypeParameterUpper).getUpperBounds(),
            )
        } else if (type == 2) {
            // Sums one term per entry, so the result does not depend on iteration order. Each term
            // is the key hash times 127, xor the value hash, and arrays use content hashes so
            // equal contents hash alike. Example: the single entry "a" to 1 gives 97 * 127 =
            // 12319, and 12319 xor 1 = 12318.
            var result = 0
            for ((key, value) in (current as Map<String, Any>)) {
                result += key.hashCode() * 127 xor when (value) {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value.hashCode()
                }
            }
            return result
        } else if (type == 3) {
            val holder = current as ConsumerHolder
            return holder.source.lookup(holder.key).result()
        } else if (type == 4) {
            return (current as HttpResponse2).type()
        } else if (type == 5) {
            val scope = current as ScopeHolder
            return (scope.context.components as ClassRegistry).classes.lookup(scope.classId).toList()
        } else if (type == 6) {
            // Gathers names from two sources into one set. The first is the members of each
            // supertype's scope that are ParameterA or ParameterB. The second is every function
            // and property name the proto lists, resolved through the context's name table.
            val set = HashSet<DeclarationName>()
            val scope = (current as Holder6).owner as ScopeHolder
            val supertypes = scope.supertypes
            val context = scope.context
            val proto = scope.proto
            for (supertype in supertypes.value()) {
                for (member in ScopeQueries.contributedDescriptors((supertype as PayloadRequest).memberScope(), null, 3)) {
                    if (member !is ParameterA && member !is ParameterB) {
                        continue
                    }
                    set.add((member as Named).getName())
                }
            }
            for (function in proto.functions) {
                set.add(NameLookups.getName(context.nameResolver as NameTable, function.nameIndex))
            }
            for (property in proto.properties) {
                set.add(NameLookups.getName(context.nameResolver as NameTable, property.nameIndex))
            }
            return SetOps.combine(set, set)
        } else if (type == 7) {
            val local = current as ScopeHolder3
            // Each name is looked up both as functions and as variables, and adding the results
            // into a HashSet drops members returned more than once.
            val members: MutableCollection<Any?> = HashSet()
            for (name in local.owner.nameSource.invoke() as Set<DeclarationName>) {
                val location = LookupMode.FOR_NON_TRACKED_SCOPE
                members.addAll(local.functionsNamed(name, location))
                members.addAll(local.variablesNamed(name, location))
            }
            return members
        } else if (type == 8) {
            return current as List<*>
        } else if (type == 9) {
            val scope = current as DescriptorCachingScope
            val declared = scope.declaredMembers()
            val overridden = ArrayList<Any?>(3)
            val owner = scope.owner
            val inherited = ArrayList<Any?>()
            for (supertype in owner.typeConstructor().supertypes()) {
                CollectionCopies.copyInto(ScopeQueries.contributedDescriptors(supertype.memberScope(), null, 3), inherited)
            }
            // Inherited members of all supertypes are grouped by name, then split into callable
            // and non-callable groups. Only callable groups are matched against declared members
            // of the same name, and the strategy reports resolved overrides into overridden
            // through the collector. The result lists the compacted overrides first, then the
            // declared members.
            for ((name, members) in inherited.filterIsInstance<Named>().groupBy { it.getName() }) {
                for ((isCallable, group) in members.groupBy { it is CallableMember }) {
                    val strategy = OverrideStrategy.instance
                    val declaredMatches = if (isCallable) {
                        declared.filter { (it as CallableMember).getName() == name }
                    } else {
                        EmptyItems.instance
                    }
                    strategy.resolve(name, group, declaredMatches, owner, OverrideCollector(overridden, scope))
                }
            }
            return ListCompaction.compact(overridden) + declared
        } else if (type == 10) {
            // Produces a one-entry map under the retention argument name only when the argument is
            // an enum entry whose name appears in retentionNames; a non-enum argument or an
            // unknown entry yields the empty mapping.
            val annotation = current as SingleValueAnnotation
            val enumArgument = annotation.argument as? EnumArgument
            val kind = if (enumArgument != null) {
                AnnotationMappings.retentionNames[DeclarationName.fromString(enumArgument.entry.name).asText()]
            } else {
                null
            }
            val value = if (kind != null) {
                val policy = AnnotationFqNames.retentionPolicy
                EnumValueRef(ClassIdentifier(policy.parent(), policy.unsafeName.shortName()), DeclarationName.fromString(kind.name))
            } else {
                null
            }
            return value?.let { SingleMaps.of(Pair(ArgumentNames.retention, it)) }
                ?: EmptyMapping.instance
        } else if (type == 11) {
            // An array argument and a single enum argument both go through mapTargets; any other
            // argument, or a null result from mapTargets, yields the empty mapping.
            val targets = when (val argument = (current as ArrayValueAnnotation).argument) {
                is ArrayArgument -> AnnotationMappings.mapTargets(argument.elements())

                is EnumArgument -> AnnotationMappings.mapTargets(kotlin.collections.a.c(argument))

                else -> null
            }
            return targets?.let { SingleMaps.of(Pair(ArgumentNames.target, it)) }
                ?: EmptyMapping.instance
        } else if (type == 12) {
            return DelegateAccessor(current as DelegateSource)
        } else if (type == 13) {
            return MutableDelegateAccessor(current as MutableDelegateSource)
        } else if (type == 14) {
            return ReflectionSupport.resolve((current as ReflectedCallable).member)
        } else if (type == 15) {
            // Each upper bound is wrapped on its own, so the list keeps the bounds' order and
            // count.
            return (current as TypeParameterWrapper).descriptor.getUpperBounds().map { ReflectedType(it, null) }
        } else if (type == 16) {
            val source = current as ScopeNamesSource
            return SetOps.combine(source.primaryNames(), source.secondaryNames() as Iterable<*>)
        } else if (type == 17) {
            return (current as LazyTypeWrapper).computation.invoke() as PayloadRequest
        } else if (type == 18) {
            val supplier = (current as LazyListHolder).supplier
            // A missing supplier gives null rather than an empty list.
            return if (supplier != null) supplier.invoke() as List<*> else null
        } else if (type == 19) {
            return TypeUtilities.convert((current as SupertypeHolder).types)
        } else {
            return (current as UnwrappableType).unwrap()
        }
    }
}
