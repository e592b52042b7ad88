package valvovia;

public final class InvisibleFakeTag extends BaseTag {
    public static final InvisibleFakeTag INVISIBLE_FAKE = new InvisibleFakeTag("invisible_fake", false);

    public InvisibleFakeTag(String name, boolean populateabove) {
        super(name, populateabove);
    }
}
