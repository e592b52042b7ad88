/*
 * Modifier node whose active flag is true only between attach and detach; it prints as <tail>.
 */
package valvovia;

public final class TailMarker extends androidx.compose.ui.Modifier.Node {
  public boolean active;

  @Override
  public final void onAttach() {
    active = true;
  }

  @Override
  public final void onDetach() {
    active = false;
  }

  @Override
  public final String toString() {
    return "<tail>";
  }
}
