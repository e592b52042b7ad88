/*
 * Callback type with a single run method that takes no arguments and returns nothing.
 */
package valvovia;

public interface Action2
{
  void run();
}
