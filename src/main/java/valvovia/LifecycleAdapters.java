/*
 * Decides, for each observer class, whether lifecycle callbacks go through generated adapter
 * constructors or through reflectively found annotated methods, and caches the answer.
 * resolveCallType returns 1 for the reflective path and 2 once it has stored a list of adapter
 * constructors in callbackCache. When a class has no adapter of its own, it recurses into
 * ScopeMarker supertypes and merges their lists. instantiateAdapter calls one such constructor
 * with a lifecycle object.
 */
package valvovia;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class LifecycleAdapters {
    /**
     * Maps each class to its resolved call type. A result of 0 is never stored, so that class is
     * resolved again on the next call.
     */
    public static final HashMap adapterCache = new HashMap();
    /**
     * Maps each class to its list of adapter constructors; it is filled only for classes whose
     * call type is 2.
     */
    public static final HashMap callbackCache = new HashMap();

    /**
     * Reflection errors are reported through ErrorReporter2 and swallowed, so a failing
     * constructor does not stop the caller.
     */
    public static void instantiateAdapter(Constructor constructor, ScopeMarker applicationLifecycle) {
        try {
            Object newInstance = constructor.newInstance(applicationLifecycle);
            newInstance.getClass();
            StringFormatter.consume(newInstance);
        } catch (IllegalAccessException e) {
            ErrorReporter2.report(e);
        } catch (InstantiationException e) {
            ErrorReporter2.report(e);
        } catch (InvocationTargetException e) {
            ErrorReporter2.report(e);
        }
    }

    public static int resolveCallType(Class cls) {
        String packageName;
        HashMap adapterCacheMap = adapterCache;
        Integer num = (Integer) adapterCacheMap.get(cls);
        if (num != null) {
            return num.intValue();
        }
        // Anonymous and local classes have no canonical name, so no adapter can be named after
        // them and they take the reflective path.
        if (cls.getCanonicalName() == null) {
            adapterCacheMap.put(cls, 1);
            return 1;
        }
        Constructor declaredConstructor;
        try {
            Package classPackage = cls.getPackage();
            String canonicalName = cls.getCanonicalName();
            if (classPackage != null) {
                packageName = classPackage.getName();
            } else {
                packageName = "";
            }
            packageName.getClass();
            if (packageName.length() != 0) {
                canonicalName.getClass();
                // Drops the package and its dot. For a.b.Outer.Inner, the name Outer.Inner becomes
                // Outer_Inner, and the class looked up is a.b.Outer_Inner_LifecycleAdapter.
                canonicalName = canonicalName.substring(packageName.length() + 1);
            }
            canonicalName.getClass();
            String adapterName = StringsKt.replace(canonicalName, ".", "_", false);
            String str = adapterName + "_LifecycleAdapter";
            if (packageName.length() != 0) {
                str = packageName + "." + str;
            }
            // The adapter must declare a constructor that takes exactly the observer class;
            // setAccessible allows a non-public one to be called.
            declaredConstructor = Class.forName(str).getDeclaredConstructor(cls);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
        } catch (ClassNotFoundException e) {
            // A missing adapter class is not an error and falls through to the reflective checks.
            declaredConstructor = null;
        } catch (NoSuchMethodException e) {
            // An adapter that lacks the expected constructor yields 0, which is returned without
            // being cached.
            ErrorReporter2.report(e);
            return 0;
        }
        int callType = 1;
        HashMap callbackCacheMap = callbackCache;
        if (declaredConstructor != null) {
            callbackCacheMap.put(cls, CollectionsKt.listOf(declaredConstructor));
            callType = 2;
        } else {
            ReflectionCache reflectionCache = ReflectionCache.instance;
            HashMap handlerCache = reflectionCache.annotationCache;
            // annotationCache records whether the class declares any ProviderRef-annotated method;
            // on a cache miss, the declared methods are scanned.
            Boolean bool = (Boolean) handlerCache.get(cls);
            if (bool == null) {
                Method[] declaredMethods;
                try {
                    declaredMethods = cls.getDeclaredMethods();
                } catch (NoClassDefFoundError e) {
                    // Listing declared methods fails when a signature refers to a class absent at
                    // runtime, and that failure is rethrown as IllegalArgumentException.
                    throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                }
                int length = declaredMethods.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        handlerCache.put(cls, Boolean.FALSE);
                        bool = Boolean.FALSE;
                        break;
                    }
                    if (((ProviderRef) declaredMethods[index].getAnnotation(ProviderRef.class)) != null) {
                        // At the first annotated method, the whole array goes to cacheMethods and
                        // the class stays on call type 1.
                        reflectionCache.cacheMethods(cls, declaredMethods);
                        bool = Boolean.TRUE;
                        break;
                    }
                    index++;
                }
            }
            // A ScopeMarker supertype on the reflective path forces type 1. Otherwise the
            // supertypes' constructor lists are joined, superclass first, then interfaces in
            // declaration order.
            if (!bool.booleanValue()) {
                Class superclass = cls.getSuperclass();
                List list = null;
                if (superclass != null && ScopeMarker.class.isAssignableFrom(superclass)) {
                    superclass.getClass();
                    if (resolveCallType(superclass) == 1) {
                        adapterCacheMap.put(cls, 1);
                        return 1;
                    }
                    Object superCallbacks = callbackCacheMap.get(superclass);
                    superCallbacks.getClass();
                    list = new ArrayList((Collection) superCallbacks);
                }
                Class[] interfaces = cls.getInterfaces();
                interfaces.getClass();
                for (Class interfaceClass : interfaces) {
                    if (interfaceClass != null && ScopeMarker.class.isAssignableFrom(interfaceClass)) {
                        interfaceClass.getClass();
                        if (resolveCallType(interfaceClass) == 1) {
                            adapterCacheMap.put(cls, 1);
                            return 1;
                        }
                        if (list == null) {
                            list = new ArrayList();
                        }
                        Object interfaceCallbacks = callbackCacheMap.get(interfaceClass);
                        interfaceCallbacks.getClass();
                        list.addAll((Collection) interfaceCallbacks);
                    }
                }
                // If no supertype contributed, list stays null and the class keeps type 1.
                if (list != null) {
                    callbackCacheMap.put(cls, list);
                    callType = 2;
                }
            }
        }
        adapterCacheMap.put(cls, Integer.valueOf(callType));
        return callType;
    }
}
