/*
 * Runs a grey-style mode through a strategy and a caller-supplied flag storage. init passes the
 * page list to the strategy and keeps the storage. If storage already reports the flag as enabled,
 * init applies the strategy to the app at once. It then asks the server for the flag and writes
 * the answer back to storage. hookActivity reads that same storage and hands each activity to the
 * strategy only while the flag is on. The server reply only updates storage, so it affects later
 * hookActivity calls and the next init, not an apply already made.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

object GreyStyleManager {
    private val mStyleStrategy: GreyStyleStrategy by lazy { getGreyStyleStrategy() }

    /**
     * 可以根据不同的App，实现不同的灰度化样式策略
     */
    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        // 默认使用普通灰度化方案
        return NormalGreyStyleStrategy()
    }

    private var mBizStorage: GreyStyleFlagStorage? = null

    /**
     * 业务方初始化
     * app: 业务方的Application
     * bizRequest: 业务方的网络接口实现
     * bizStorage: 业务方的网络结果存储实现
     * whitePage: 灰度化白名单页面
     */
    @JvmStatic
    fun init(
        app: Application,
        bizRequest: GreyStyleFlagRequest,
        bizStorage: GreyStyleFlagStorage,
        whitePage: List<String>
    ) {
        // An empty page list returns before the storage is kept, so mBizStorage stays null and
        // every later hookActivity call returns early.
        if (whitePage.isEmpty()) {
            return
        }
        // 1. 保存白名单页面列表
        mStyleStrategy.setWhitePage(whitePage)
        // 2. 保存灰度标记存储方式
        mBizStorage = bizStorage
        // 3. 读取本地存储数据
        if (bizStorage.isEnabled()) {
            mStyleStrategy.apply(app)
        }
        // 4. 去服务端读取最新灰度标记
        bizRequest.request(object : GreyStyleFlagRequest.Callback {
            override fun onGrayEnabled() {
                // 1. 服务端下发开启灰度化，进行覆盖本地存储数据
                bizStorage.setEnabled(true)
            }

            override fun onGrayDisabled() {
                // 1. 服务端下发关闭灰度化，进行覆盖本地存储数据
                bizStorage.setEnabled(false)
            }
        })
    }

    /**
     * 给Activity设置灰度样式
     * activity: 业务方的Activity
     */
    @JvmStatic
    fun hookActivity(
        activity: Activity
    ) {
        // 1. 如果服务端未打开灰度化开关，返回
        if (mBizStorage?.isEnabled() != true) {
            return
        }
        // 2. 由策略对Activity进行灰度化处理
        mStyleStrategy.hookActivity(activity)
    }
}
