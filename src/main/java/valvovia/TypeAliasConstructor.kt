package valvovia

internal class TypeAliasConstructor(val typeAliasDescriptor: TypeAliasDescriptor) : TypeConstructor {

    override fun getParameters() =
        typeAliasDescriptor.typeConstructorParameters

    /**
     * Supertypes come from the expanded type, so an alias reports the same supertypes as the type
     * it expands to.
     */
    override val supertypes get() = typeAliasDescriptor.expandedType.constructor.supertypes

    override fun isDenotable() = true

    override val declarationDescriptor: ResolveResult get() = typeAliasDescriptor

    override fun getBuiltIns() = typeAliasDescriptor.module.builtIns

    override fun toString() = "[typealias ${typeAliasDescriptor.name.asString()}]"
}
