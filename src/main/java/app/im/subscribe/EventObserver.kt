/*
 * Single-method callback that receives each delivered value of type Data.
 */
package app.im.subscribe

interface EventObserver<Data> {

    fun onEvent(data: Data)

}
