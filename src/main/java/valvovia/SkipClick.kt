package valvovia

/** A skip click on an onboarding page. */
interface SkipClick
