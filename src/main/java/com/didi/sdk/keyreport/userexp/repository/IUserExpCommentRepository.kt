/*
 * Contract for two comment requests, the comment list and the tags to show. Each takes a parameter
 * map and answers through an RPC callback rather than a return value.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface IUserExpCommentRepository {

    /**
     * 获取评论列表
     */
    fun fetchCommentList(params: HashMap<String, Any>,
                         callBack: RpcService.Callback<ExpCommentResult>)

    /**
     * 获取需要展示的标签
     */
    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
