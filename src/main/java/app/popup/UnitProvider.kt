/*
 * A function object that does nothing when invoked.
 */
package app.popup

object UnitProvider : () -> Unit {

    override fun invoke() {
    }

}
