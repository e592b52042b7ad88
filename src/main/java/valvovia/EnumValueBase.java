package valvovia;

/**
 * A value that stands for one enum constant.
 */
public abstract class EnumValueBase {
    public final Enum value;

    public EnumValueBase(Enum value) {
        this.value = value;
    }
}
