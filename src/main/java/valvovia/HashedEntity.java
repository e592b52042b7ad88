/*
 * Base for entities that serialize to JSON through the built-in parser component and compute a
 * cached hash.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class HashedEntity implements JSONSerializable, Hashable {
    public Integer cachedHash;

    /**
     * The hash is the class identity's hashCode plus the wrapped value's hash, cached on first
     * use. For example, identity hash 100 and value hash 7 give 107. A subclass that is neither
     * LeafEntity nor ContainerEntity is reported through UnreachableBranch and gets 0, which is
     * not cached.
     */
    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        int hash;
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        Class<?> cls = getClass();
        int hashCode = ClassHasher.instance.identify(cls).hashCode();
        if (this instanceof LeafEntity) {
            hash = ((LeafEntity) this).value.hash();
        } else {
            if (!(this instanceof ContainerEntity)) {
                UnreachableBranch.report();
                return 0;
            }
            hash = ((ContainerEntity) this).value.hash();
        }
        int i = hashCode + hash;
        this.cachedHash = Integer.valueOf(i);
        return i;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // Casts a value from the built-in parser component to ExpressionJsonSerializer and writes
        // this entity with the built-in parsing context.
        return ((ExpressionJsonSerializer) BuiltInParserKt.getBuiltInParserComponent().p4.getValue()).writeValue(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
