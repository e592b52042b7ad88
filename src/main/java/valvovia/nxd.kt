package valvovia

/**
 * A way to look an item up; BySlug looks it up by its slug.
 */
interface nxd
