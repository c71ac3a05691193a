/*
 * Keeps at most one ReactFragment through a weak reference in a lazily created singleton, so the
 * cached fragment can still be garbage-collected and getFragment may then return null. obtain
 * builds the holder with double-checked locking. destroy clears the reference and drops the
 * singleton, so the next obtain creates a fresh, empty holder.
 */
package app.chatroom.topic.seat

import com.facebook.react.ReactFragment
import com.evmebex.android.lib.utils.LogUtils
import java.lang.ref.WeakReference

class CacheMurderFragmentHolder {
    private var fragment: WeakReference<ReactFragment>? = null

    fun getFragment(): ReactFragment? {
        return fragment?.get()
    }
    fun destroy(){
        LogUtils.e("destroyCacheMurder----释放剧本杀缓存-")
        if (fragment != null) {
            fragment!!.clear()
            fragment = null
        }
        instance = null
    }
    fun setFragment(fragment: ReactFragment?) {
        // Passing null leaves the current fragment in place; only destroy empties the cache.
        if (fragment == null) return
        if (this.fragment != null) {
            this.fragment!!.clear()
            this.fragment = null
        }
        this.fragment = WeakReference(fragment)
    }
    companion object {
        private val TAG = CacheMurderFragmentHolder::class.java.simpleName
        private var instance: CacheMurderFragmentHolder? = null

        @JvmStatic
        fun obtain(): CacheMurderFragmentHolder? {
            if (instance == null) synchronized(CacheMurderFragmentHolder::class.java) {
                if (instance == null) {
                    instance = CacheMurderFragmentHolder()
                }
            }
            return instance
        }
    }

}
