/*
 * Applies the stored boolean to a ControlTarget passed in as an Object. Kind 0 calls setEnabled,
 * and every other kind calls setActive.
 */
package app.session;

public final class BooleanConsumer implements util.Consumer {
    // Selects which setter of the target receives the value.
    public final int kind;
    public final boolean value;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ControlTarget) obj).setEnabled(this.value);
                return;
            default:
                ((ControlTarget) obj).setActive(this.value);
                return;
        }
    }

    /**
     * The constructor takes the value first and the kind second, which is the reverse of the field
     * order.
     */
    public BooleanConsumer(boolean value, int i) {
        this.kind = i;
        this.value = value;
    }
}
