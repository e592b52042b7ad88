/*
 * Holds an immutable description of a component: an optional name, a set of provided interfaces, a
 * set of dependencies, two int codes, a factory and a third set. The constructor wraps each set in
 * an unmodifiable view, so later changes to a caller's set would still show through unless the
 * caller passes a copy, as c does. The static helpers a and b open a Component.Builder for a class
 * or a Qualified type; c builds a component around one existing object with no dependencies.
 */
package valvovia;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Preconditions;
import com.google.firebase.components.Qualified;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FirebaseComponent {
    public final ComponentFactory f;
    public final Set b;
    public final int d;
    public final String a;
    public final Set c;
    public final Set g;
    public final int e;

    public FirebaseComponent(String str, Set set, Set set2, int i, int i2, ComponentFactory factory, Set set3) {
        this.a = str;
        this.b = Collections.unmodifiableSet(set);
        this.c = Collections.unmodifiableSet(set2);
        this.d = i;
        this.e = i2;
        this.f = factory;
        this.g = Collections.unmodifiableSet(set3);
    }

    public static Component.Builder a(Class cls) {
        return Component.builder(cls);
    }

    public static Component.Builder b(Qualified qualified) {
        return Component.builder(qualified);
    }

    public static FirebaseComponent c(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        // The primary class goes into the provided set before the extra interfaces.
        hashSet.add(Qualified.unqualified(cls));
        for (Class cls2 : clsArr) {
            // Each extra interface is passed to Preconditions.checkNotNull with the message "Null interface". The
            // HashSet drops duplicate interfaces.
            Preconditions.checkNotNull(cls2, "Null interface");
            hashSet.add(Qualified.unqualified(cls2));
        }
        // The factory ignores the container and returns the same obj on every call, so every
        // lookup shares that one instance.
        ComponentFactory factory = container -> obj;
        // Name is null, both int codes are 0 and the dependency and third sets stay empty.
        return new FirebaseComponent(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, factory, hashSet3);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Component<");
        Object[] array = this.b.toArray();
        sb.append(Arrays.toString(array));
        sb.append(">{");
        // d is printed bare after the interface list, e is labelled type and c deps, so a
        // component from c prints as Component<[...]>{0, type=0, deps=[]}.
        sb.append(this.d);
        sb.append(", type=");
        sb.append(this.e);
        sb.append(", deps=");
        Object[] array2 = this.c.toArray();
        sb.append(Arrays.toString(array2));
        sb.append("}");
        return sb.toString();
    }
}
