package com.didi.sdk.business.core.sfc.home.model.events

/**
 * 发车成功事件
 */
class PublishTravelSuccessEventHolder{
}
