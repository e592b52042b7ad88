/*
 * Holds a variant number and builds one of two task types from it, passing itself to the task.
 */
package valvovia;

public final class SwitchableFactory extends BaseHolder {
    public final int variant;

    public SwitchableFactory(int i) {
        super(1);
        this.variant = i;
    }

    public final Task2 createDelegate() {
        // Variant 0 gives DefaultTask; every other value, negatives included, gives AlternateTask.
        switch (this.variant) {
            case 0:
                return new DefaultTask(this);
            default:
                return new AlternateTask(this);
        }
    }
}
