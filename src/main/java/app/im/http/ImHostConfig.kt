/*
 * Maps host keys to addresses read from AppMaster once, when the companion object initializes;
 * getHosts returns that same map.
 */
package app.im.http

import com.evmebex.android.lib.app.AppMaster
import java.util.HashMap

class ImHostConfig {

    companion object {
        private val hosts = HashMap<String, String>()

        init {
            hosts["host_im"] = AppMaster.getInstance().appImRoot
            hosts["host_gateway"] = AppMaster.getInstance().serviceAddr
        }

        fun getHosts(): Map<String, String> {
            return hosts
        }
    }
}
