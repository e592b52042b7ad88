package valvovia;

/**
 * Maps one object to another, as ConstantIntFunction does.
 */
public interface ObjectMapper {
    Object apply(Object obj);
}
