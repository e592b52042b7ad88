/*
 * Describable for a class definition: describe resolves the definition's descriptor through
 * TypeResolver and wraps the owner's name as Class 'name', while toString shows the raw
 * definition.
 */
package valvovia;

public final class ClassDescription implements Describable {
    public final ClassDefinition classDef;

    public ClassDescription(ClassDefinition classDef, RequestData requestData) {
        this.classDef = classDef;
    }

    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder("Class '");
        LinkInfoBridge linkInfoBridge = TypeResolver.resolve(this.classDef.descriptor);
        return StringBuilders.appendAndBuild(sb, linkInfoBridge.getOwner().name.text, '\'');
    }

    @Override
    public final String toString() {
        return new StringBuilder(ClassDescription.class.getSimpleName()).append(": ").append(this.classDef).toString();
    }
}
