package com.didi.sdk.business.core.sfc.home.model.events

/**
 * 回顶事件
 */
class GoTopEventHolder{
}
