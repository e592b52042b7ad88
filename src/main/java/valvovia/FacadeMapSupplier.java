/*
 * Supplies a collection derived from moduleData when invoked, with kind choosing which: kind 0
 * returns an empty map and kind 1 an empty list. Any other kind builds a fresh map from class ids
 * to facade class ids by reading moduleData's class-by-name table and inspecting each entry's
 * class header kind. Nothing is cached here, so each invoke call rebuilds its result.
 */
package valvovia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class FacadeMapSupplier implements Function0 {
    public final int kind;
    public final ModuleData moduleData;

    public FacadeMapSupplier(ModuleData moduleData, int kind) {
        this.kind = kind;
        this.moduleData = moduleData;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ModuleData moduleData = this.moduleData;
        switch (kind) {
            case 0:
                {
                    Object name = moduleData.packageRef.name;
                    EmptyList empty = EmptyList.INSTANCE;
                    ArrayList list = new ArrayList<>();
                    return MapsKt.toMap(list);
                }
            case 1:
                {
                    EmptyList empty = EmptyList.INSTANCE;
                    ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(empty, 10));
                    return list;
                }
            default:
                {
                    // maps each class part to the facade class it belongs to
                    HashMap map = new HashMap<>();
                    // The table comes from moduleData.classesByName, read through a
                    // delegated-property getter with the first entry of ModuleData.PROPERTIES;
                    // keys are class names, values carry the header.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) AnimationBuilder2.getValue(moduleData.classesByName, ModuleData.PROPERTIES[0])).entrySet()) {
                        String key = (String) entry.getKey();
                        ProvidedEntry value = (ProvidedEntry) entry.getValue();
                        ClassId partName = ClassId.fromName(key);
                        ClassHeader header = value.header;
                        KotlinClassKind headerKind = (KotlinClassKind) header.kind;
                        switch (headerKind) {
                            // A multifile part maps to the class named by header.extraName; parts
                            // with a null extraName are left out. Example: a part whose extraName
                            // is "p/Facade" adds partId -> ClassId.fromName("p/Facade").
                            case MULTIFILE_CLASS_PART:
                                {
                                    String facadeName = (String) header.extraName;
                                    if (headerKind != KotlinClassKind.MULTIFILE_CLASS_PART) {
                                        facadeName = null;
                                    }
                                    if (facadeName == null) {
                                        continue;
                                    }
                                    map.put(partName, ClassId.fromName(facadeName));
                                    continue;
                                }
                            // A file facade is its own facade, so its id maps to itself.
                            case FILE_FACADE:
                                {
                                    map.put(partName, partName);
                                    continue;
                                }
                            // Headers of any other kind add no entry.
                            default:
                                continue;
                        }
                    }
                    return map;
                }
        }
    }
}
