/*
 * Declares the user-experience comment and like calls, which the rpc foundation implements. Each
 * sends its request object through GsonSerializer, decodes the answer with GsonDeserializer into
 * ExpPostCommentEntry, and runs the callback on the main thread. Each @Path sits under the base
 * URL given to RpcServiceFactory.create, whose host is replaced by the host setting.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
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
 * Posting a comment on a user-experience event, and liking one or taking the like back.
 */
interface RpcServiceCarCircle : RpcService {
    /**
     * Because of ThreadType.MAIN, the callback may touch views directly.
     */
    @Path("/postExpComment")
    @Serialization(GsonSerializer::class)
    @Deserialization(GsonDeserializer::class)
    fun postExpComment(@BodyParameter("") request: ExpPostCommentRequest,
                       @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<ExpPostCommentEntry>)

    /**
     * addExpGreat and delExpGreat take the same request, a comment id, and differ only in their
     * path.
     */
    @Path("/addExpGreat")
    @Serialization(GsonSerializer::class)
    @Deserialization(GsonDeserializer::class)
    fun addExpGreat(@BodyParameter("") request: ExpGreatRequest,
                    @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<ExpPostCommentEntry>)

    /**
     * Takes back a like made by addExpGreat.
     */
    @Path("/delExpGreat")
    @Serialization(GsonSerializer::class)
    @Deserialization(GsonDeserializer::class)
    fun delExpGreat(@BodyParameter("") request: ExpGreatRequest,
                    @TargetThread(ThreadType.MAIN) callBack: RpcService.Callback<ExpPostCommentEntry>)
}
