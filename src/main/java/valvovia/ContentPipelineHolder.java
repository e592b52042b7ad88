/*
 * Owns one ItemProcessor, created with the holder, and passes every handle call to its process
 * method with the same four arguments.
 */
package valvovia;

public final class ContentPipelineHolder extends ErrorSupport {
    public final ItemProcessor pipeline;

    public ContentPipelineHolder() {
        this.pipeline = new ItemProcessor();
    }

    public final void handle(ProcessContext context, ProcessOptions options, ProcessTarget target, ItemProvider itemProvider) {
        this.pipeline.process(context, options, target, itemProvider);
    }
}
