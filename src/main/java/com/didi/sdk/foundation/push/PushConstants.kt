/*
 * Holds shared string keys: two toggle names for the push connection timeout and connection
 * monitoring, and two action names for the push link's state changes.
 */
package com.didi.sdk.foundation.push

class PushConstants {
    class ApolloToggles {
        companion object {
            /**
             * 建立推送连接的超时
             */
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"

            /**
             * 推送连接稳定性监控
             */
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor"
        }
    }

    /**
     * Action names for the long-link channel going offline or connecting; the connected constant's
     * value ends in "online".
     */
    companion object {
        // 推送长链通道断开
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"

        // 推送长链通道连接成功
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"
    }
}
