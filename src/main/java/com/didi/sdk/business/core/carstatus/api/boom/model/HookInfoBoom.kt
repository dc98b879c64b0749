package com.didi.sdk.business.core.carstatus.api.boom.model

/** What an order boom offers the driver. */
class HookInfoBoom {
    /** One privilege: its title, its content with {marked} parts highlighted, and its tags. */
    class PrivilegeInfo(val title: String?, val content: String?, val tags: List<TagInfo>?)
}
