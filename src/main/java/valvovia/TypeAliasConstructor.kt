/*
 * Presents a type alias as a type constructor: its parameters are the alias's declared ones,
 * supertypes come from the expanded type's constructor, and the declaration descriptor is the
 * alias itself.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor as ResolveResult
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

internal class TypeAliasConstructor(val typeAliasDescriptor: TypeAliasDescriptor) : TypeConstructor {

    override fun getParameters() =
        typeAliasDescriptor.declaredTypeParameters

    override fun getSupertypes() = typeAliasDescriptor.expandedType.constructor.supertypes

    override fun isDenotable() = true

    override fun getDeclarationDescriptor(): ResolveResult = typeAliasDescriptor

    /**
     * Refinement always yields this same instance.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner) = this

    /**
     * Built-ins come from the module that holds the alias.
     */
    override fun getBuiltIns() = DescriptorUtilsKt.getModule(typeAliasDescriptor).builtIns

    override fun toString() = "[typealias ${typeAliasDescriptor.name.asString()}]"
}
