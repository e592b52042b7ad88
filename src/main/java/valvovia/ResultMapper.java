/*
 * Turns a NestedClassPath into ProtoClassData through one method.
 */
package valvovia;

public interface ResultMapper {
    ProtoClassData transform(NestedClassPath path);
}
