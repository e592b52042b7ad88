/*
 * Node with an enabled flag, a weight, four handles and the label "marker".
 */
package valvovia;

public final class MarkerNode extends AbstractNode implements TypedSetting
{
    public boolean enabled;
    public Float weight;
    public Handle first, second, third, fourth;

    @Override
    public final String label() { return "marker"; }
}
