package valvovia

/**
 * Checks that an in-app message's content is ready before it is shown; InAppImageChecker does so
 * for its images. Written from its one implementer, which overrides no member, so it declares none.
 */
interface InAppContentChecker
