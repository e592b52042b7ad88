/*
 * Two plan kinds, with a shared companion object.
 */
package valvovia;

public enum PlanType {
    STANDART,
    PROMO;
    
    public static final PlanTypeCompanion Companion = new PlanTypeCompanion();
}
