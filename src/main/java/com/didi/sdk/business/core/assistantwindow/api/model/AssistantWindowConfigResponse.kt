package com.didi.sdk.business.core.assistantwindow.api.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The window's config with the server's time (seconds) when it answered. */
class AssistantWindowConfigResponse(@SerializedName("server_time") val serverTime: Long?, val data: AssistantWindowConfig?) : BaseNetResponse()
