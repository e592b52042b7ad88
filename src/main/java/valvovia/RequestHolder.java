/*
 * Serializable template that holds one ExpressionFieldsTemplate as its request.
 */
package valvovia;

public final class RequestHolder extends JsonSerializableTemplate {
    public final ExpressionFieldsTemplate request;

    public RequestHolder(ExpressionFieldsTemplate expressionFieldsTemplate) {
        this.request = expressionFieldsTemplate;
    }
}
