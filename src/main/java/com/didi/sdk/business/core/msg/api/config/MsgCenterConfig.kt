/*
 * Bundles the optional business, data, card-factory and tracker hooks into one read-only config.
 * Callers either chain Builder setters or pass a lambda to build, which runs it on a fresh
 * Builder; any hook left unset stays null.
 */
package com.didi.sdk.business.core.msg.api.config

class MsgCenterConfig(
        //业务配置
        val businessFunction: IBusinessFunction?,
        //数据接口
        val msgData: IMsgData?,
        //cardFactory
        val cardFactory: ICardFactory?,
        val tracker: MsgTracker.ITrackerDelegate?
                      ) {
    companion object {
        /**
         * Runs block with a new Builder as receiver, then builds it, so a config is defined in one
         * expression.
         */
        inline fun build(block: Builder.() -> Unit): MsgCenterConfig {
            return Builder().apply(block).build()
        }
    }

    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null

        /**
         * Each setter returns this Builder for chaining; calling one twice keeps the last value.
         */
        fun businessFunction(businessFunction: IBusinessFunction) = apply {
            this.mBusinessFunction = businessFunction
        }

        fun msgData(msgData: IMsgData) = apply {
            this.mMsgData = msgData
        }

        fun cardFactory(cardFactory: ICardFactory) = apply {
            this.mCardFactory = cardFactory
        }

        fun tracker(tracker: MsgTracker.ITrackerDelegate) = apply {
            this.mTracker = tracker
        }

        /**
         * Each call creates a new config from the current fields, so later setter calls do not
         * alter configs built earlier.
         */
        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
        }
    }

}
