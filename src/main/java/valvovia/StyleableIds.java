/*
 * Groups fixed resource attribute ids into int arrays, each sorted ascending; some ids recur
 * across arrays, as the first entry of layoutAttrs and imageAttrs, and scrollAttrs reuses ids from
 * itemAttrs and gridAttrs.
 */
package valvovia;

public abstract class StyleableIds {
    public static final int[] layoutAttrs = {16843173, 16843551, 16844359, 2130968631, 2130969411};
    public static final int[] itemAttrs = {2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277};
    public static final int[] gridAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969268, 2130969278, 2130969279, 2130969280, 2130970261};
    public static final int[] scrollAttrs = {2130969276, 2130969277, 2130969279};
    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] imageAttrs = {16843173, 16844052};
}
