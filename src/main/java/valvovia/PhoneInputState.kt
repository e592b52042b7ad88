package valvovia

/**
 * A step of the united sign-in screen (phone input, e-mail input, ...). prevState is the step to
 * go back to, or null on the first step.
 */
interface PhoneInputState {
    val prevState: PhoneInputState?
}
