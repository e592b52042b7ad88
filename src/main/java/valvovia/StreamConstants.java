/*
 * Creates one EventFlow2 when the class loads and also exposes that same object as SHARED_FLOW,
 * built by AnimationBuilder.asSharedFlow.
 */
package valvovia;

public abstract class StreamConstants {
    
    public static final EventFlow2 CHANNEL = Delay.create(2, 6, null);
    
    public static final FlowCollector4 SHARED_FLOW = AnimationBuilder.asSharedFlow(CHANNEL);
}
