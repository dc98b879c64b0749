/*
 * Implements the car-circle repository by forwarding three requests unchanged to the injected
 * RpcServiceCarCircle: posting a comment, adding a like and removing a like. Results reach the
 * caller only through the callback passed in, and all three are typed with ExpPostCommentEntry.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

class UserExpCarCircleRepository(private val rpcServiceCarCircle: RpcServiceCarCircle) : IUserExpCarCircleRepository {
    /**
     * 评论
     */
    override fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.postExpComment(request, callBack)
    }

    /**
     * 顶UE-点赞
     */
    override fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        // Uses the same request and result types as delExpGreat; only the RPC method called
        // differs.
        rpcServiceCarCircle.addExpGreat(request, callBack)
    }

    /**
     * 取消点赞
     */
    override fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.delExpGreat(request, callBack)
    }
}
