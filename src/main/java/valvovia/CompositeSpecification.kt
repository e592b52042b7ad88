/*
 * Answers class-id membership and lookup queries over one of three backing shapes chosen by
 * method. Method 0 is a list of entries and hands matching to PathSpecification. Method 1 is a
 * list of child specifications, combined by flattening, any-matching, first-finding and all-empty.
 * The constructor taking a ClassId sets method 2, which compares against that single stored id.
 */
package valvovia

class CompositeSpecification : Specification {

    override fun iterator(): Iterator<SpecificationEntry> {
        // For method 1 the children are flattened lazily in list order, so entries of earlier
        // children come first. Every other method, including the single-class-id form, yields no
        // entries.
        when (method) {
            0 -> return (source as List<SpecificationEntry>).iterator()
            1 -> return (source as List<Specification>).asSequence()
                .flatMap { it.asSequence() }
                .iterator()
            else -> return emptyList<SpecificationEntry>().iterator()
        }
    }
    override fun hasMatch(classId: ClassId): Boolean {

        return when(method) {
            0 -> PathSpecification.matchesIn(this , classId)
            1 ->  (source as List<Specification>).any { it.hasMatch(classId) }
            else -> classId == source
        }
    }
    override fun find(classId: ClassId): SpecificationEntry? {

        return when(method) {
            0 -> PathSpecification.findIn(this , classId)
            // The sequence is lazy, so children are queried in list order only until one returns a
            // non-null entry.
            1 -> (source as List<Specification>).asSequence()
                .mapNotNull { it.find(classId) }
                .firstOrNull()
            else -> if (classId == source) ZeroSpec else null
        }
    }

    override fun isEmpty(): Boolean {
        return when(method) {
            0 -> return (source as List<*>).isEmpty()
            // all() on an empty list is true, so a composite with no children counts as empty. The
            // single-id form below is never empty.
            1 ->  (source as List<Specification>).all {  it.isEmpty() }
            else -> {
                return false
            }
        }
    }

    // 0: plain list of entries, 1: composite of specifications, 2: single class id
    private val method : Int
    private val source : Any

    constructor(method: Int, source: List<*>) {
        this.method = method
        this.source = source
    }
    /**
     * Vararg children always build the composite form, method 1.
     */
    constructor(vararg source: Specification) : this(1, source.toList())
    constructor(source: ClassId) {
        this.method = 2
        this.source = source
    }

    override fun toString(): String = if (method==0) (source as List<*>).toString() else super.toString()

}
