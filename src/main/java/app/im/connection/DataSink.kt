package app.im.connection

/**
 * Write side; ConnectionStateHub implements it, but its sharedInstance hides it.
 */
interface DataSink<Data> {

    /**
     * Delivers a new value.
     */
    fun dispatch(data: Data)

}
