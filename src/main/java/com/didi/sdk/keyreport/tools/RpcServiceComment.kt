/*
 * Declares two read calls for an event's comments. Each serializes its params map with Gson,
 * decodes the answer with Gson, and runs the callback on the main thread.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.Deserialization
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.Serialization
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * The comments of a user-experience event, and the tags to show with them.
 */
interface RpcServiceComment : RpcService {
    /**
     * The keys of the map are not fixed here; the caller builds them. The answer comes back as
     * ExpCommentResult.
     */
    @Path("/fetchCommentList")
    @Serialization(GsonSerializer::class)
    @Deserialization(GsonDeserializer::class)
    fun fetchCommentList(@BodyParameter("") params: HashMap<String, Any>,
                         @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<ExpCommentResult>)

    /**
     * Has the same shape as fetchCommentList, but answers with ExpCommentConfig, the tags shown
     * with comments.
     */
    @Path("/fetchCommentConfig")
    @Serialization(GsonSerializer::class)
    @Deserialization(GsonDeserializer::class)
    fun fetchCommentConfig(@BodyParameter("") params: HashMap<String, Any>,
                           @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<ExpCommentConfig>)
}
