package valvovia;

/** The companion of PlanType. */
public final class PlanTypeCompanion {
}
