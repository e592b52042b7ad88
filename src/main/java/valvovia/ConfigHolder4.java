/*
 * Holds one ExpressionPairTemplate in a public final field, set once at construction.
 */
package valvovia;

public final class ConfigHolder4 extends BaseSerializer {
    public final ExpressionPairTemplate config;

    public ConfigHolder4(ExpressionPairTemplate expressionPairTemplate) {
        this.config = expressionPairTemplate;
    }
}
