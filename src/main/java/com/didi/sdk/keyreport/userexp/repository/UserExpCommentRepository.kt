/*
 * Implements the comment repository as a pass-through. Both the comment-list and tag-config
 * requests hand the caller's parameter map and callback unchanged to the injected
 * RpcServiceComment.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

class UserExpCommentRepository(private val rpcServiceComment: RpcServiceComment) : IUserExpCommentRepository {

    /**
     * 获取评论列表
     */
    override fun fetchCommentList(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>) {
        // The map is sent as given, so the caller must fill in every request key.
        rpcServiceComment.fetchCommentList(params, callBack)
    }

    /**
     * 获取需要展示的标签
     */
    override fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>) {
        rpcServiceComment.fetchCommentConfig(params, callBack)
    }
}
