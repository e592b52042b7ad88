package valvovia

/** A social sign-in button offered on the e-mail input step (InputEmail.socialButtons). */
interface SocialButton
