/*
 * Combines ProviderBase and HolderBase and adds access to an HttpResponse2 state holder.
 */
package valvovia;

public interface StateHolderProvider extends ProviderBase, HolderBase {
    HttpResponse2 getStateHolder();
}
