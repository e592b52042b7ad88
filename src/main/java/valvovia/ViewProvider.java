/*
 * Declares one accessor, getView, that returns a ViewListener.
 */
package valvovia;

public interface ViewProvider {
   ViewListener getView();
}
