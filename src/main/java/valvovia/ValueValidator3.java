/*
 * Range checker for enum codes. Each instance's type selects the enum whose number lookup decides
 * whether an int is a defined value. Twenty-four shared instances, one for each type from 0 to 23,
 * are created statically. isInRange returns true only when the selected lookup yields a constant.
 * Type 1 uses an inline two-value mapping instead of a lookup, and every type outside 0–22 falls
 * through to the StatusKindCode lookup.
 */
package valvovia;

public final class ValueValidator3 implements EnumValueVerifier {
    /**
     * Instances are named after their type number. The declarations are sorted by name rather than
     * numerically, which has no effect on behaviour.
     */
    public static final ValueValidator3 validator0 = new ValueValidator3(0);
    public static final ValueValidator3 validator1 = new ValueValidator3(1);
    public static final ValueValidator3 validator10 = new ValueValidator3(10);
    public static final ValueValidator3 validator11 = new ValueValidator3(11);
    public static final ValueValidator3 validator12 = new ValueValidator3(12);
    public static final ValueValidator3 validator13 = new ValueValidator3(13);
    public static final ValueValidator3 validator14 = new ValueValidator3(14);
    public static final ValueValidator3 validator15 = new ValueValidator3(15);
    public static final ValueValidator3 validator16 = new ValueValidator3(16);
    public static final ValueValidator3 validator17 = new ValueValidator3(17);
    public static final ValueValidator3 validator18 = new ValueValidator3(18);
    public static final ValueValidator3 validator19 = new ValueValidator3(19);
    public static final ValueValidator3 validator2 = new ValueValidator3(2);
    public static final ValueValidator3 validator20 = new ValueValidator3(20);
    public static final ValueValidator3 validator21 = new ValueValidator3(21);
    public static final ValueValidator3 validator22 = new ValueValidator3(22);
    public static final ValueValidator3 validator23 = new ValueValidator3(23);
    public static final ValueValidator3 validator3 = new ValueValidator3(3);
    public static final ValueValidator3 validator4 = new ValueValidator3(4);
    public static final ValueValidator3 validator5 = new ValueValidator3(5);
    public static final ValueValidator3 validator6 = new ValueValidator3(6);
    public static final ValueValidator3 validator7 = new ValueValidator3(7);
    public static final ValueValidator3 validator8 = new ValueValidator3(8);
    public static final ValueValidator3 validator9 = new ValueValidator3(9);
    /**
     * Chooses the enum lookup in isInRange; it is fixed at construction.
     */
    public final int type;

    /**
     * Any int is accepted. Values outside 0–22 all share the default branch.
     */
    public ValueValidator3(int i) {
        this.type = i;
    }

    @Override
    public final boolean isInRange(int i) {
        // Each case asks one enum for the constant matching i. A null result means i is not a
        // defined number for that enum, so the check returns false.
        switch (this.type) {
            case 0:
                return EditionCode.forNumber(i) != null;
            case 1:
                // Only 0 (DECLARATION) and 1 (UNVERIFIED) are accepted. For example, 2 maps to
                // null and returns false.
                return (i != 0 ? i != 1 ? null : VerificationState.UNVERIFIED : VerificationState.DECLARATION) != null;
            case 2:
                return EnumTypeCode.forNumber(i) != null;
            case 3:
                return FieldPresenceCode.forNumber(i) != null;
            case 4:
                return JsonFormatCode.forNumber(i) != null;
            case 5:
                return MessageEncodingCode.forNumber(i) != null;
            case 6:
                return RepeatedEncodingCode.forNumber(i) != null;
            case 7:
                return Utf8ValidationCode.forNumber(i) != null;
            case 8:
                return NamingStyleCode.forNumber(i) != null;
            case 9:
                return FieldLabelCode.forNumber(i) != null;
            case 10:
                return FieldTypeCode.forNumber(i) != null;
            case 11:
                return CTypeCode.forNumber(i) != null;
            case 12:
                return JsTypeCode.forNumber(i) != null;
            case 13:
                return RetentionCode.forNumber(i) != null;
            case 14:
                return TargetTypeCode.forNumber(i) != null;
            case 15:
                return OptimizeModeCode.forNumber(i) != null;
            case 16:
                return IdempotencyCode.forNumber(i) != null;
            case 17:
                return VisibilityCode.forNumber(i) != null;
            case 18:
                return LabelKindCode.forNumber(i) != null;
            case 19:
                return ValueKindCode.forNumber(i) != null;
            case 20:
                return SyntaxCode.forNumber(i) != null;
            case 21:
                return NullValueCode.forNumber(i) != null;
            case 22:
                return CardinalityCode.forNumber(i) != null;
            default:
                // Covers type 23 as well as any other type not matched above.
                return StatusKindCode.forNumber(i) != null;
        }
    }
}
