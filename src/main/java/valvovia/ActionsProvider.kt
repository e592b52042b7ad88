/*
 * Supplies a caching scope's descriptors from the owning declaration's kind: one owner function
 * for each of the two known kinds, and none otherwise.
 */
package valvovia

internal class ActionsProvider(storage: ValueStorage, owner: DeclarationOwner) : DescriptorCachingScope(storage, owner) {
    override fun computeDescriptors() =
        (containingDeclaration as KindedOwner).let { owner ->
            when (owner.kind) {
                PlainOwnerKind -> listOf(createOwnerFunction(owner, false))
                FlaggedOwnerKind -> listOf(createOwnerFunction(owner, true))
                else -> listOf()
            }
        }
}
