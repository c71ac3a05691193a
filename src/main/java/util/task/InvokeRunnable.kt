/*
 * InvokeRunnable wraps a lambda as a Runnable, discarding its result.
 */
package util.task

class InvokeRunnable : Runnable {

    private val block: () -> Any

    constructor(block: () -> Any) {
        this.block = block
    }

    override fun run() {
        this.block.invoke()
    }
}
