package valvovia;

/**
 * Common base of the parsed templates that a template resolver receives as the parent of the
 * template it parses. Written from its callers (ConfigHolder4, SpaceBetweenTemplateResolver),
 * which call no member of it.
 */
public abstract class BaseSerializer {
}
