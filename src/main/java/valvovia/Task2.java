/*
 * Single unit of work run through execute, with no arguments or result.
 */
package valvovia;

public interface Task2 {
    void execute();
}
