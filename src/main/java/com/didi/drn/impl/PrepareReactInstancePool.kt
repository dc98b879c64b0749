package com.didi.drn.impl

import com.didi.drn.pool.ObjectPool
import com.facebook.react.ReactHost
import java.util.concurrent.ConcurrentLinkedQueue

/** React hosts made ready ahead of their pages, handed out oldest first. */
class PrepareReactInstancePool : ObjectPool<ReactHost> {
    private val hosts = ConcurrentLinkedQueue<ReactHost>()

    override fun acquire(): ReactHost? = hosts.poll()

    override fun destroy(size: Int) {
        while (hosts.size > size) hosts.poll()
    }

    override fun release(instance: ReactHost): Boolean = hosts.offer(instance)

    override fun size(): Int = hosts.size
}
