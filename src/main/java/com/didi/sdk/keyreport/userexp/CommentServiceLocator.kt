/*
 * Supplies the comment repository by having RpcServiceFactory build an RpcServiceComment client
 * for the given context and wrapping that client in UserExpCommentRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

class CommentServiceLocator : UserExpCommentServiceLocator() {

    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        // No instance is stored here, so every call asks the factory again with the given context
        // and a fixed base endpoint.
        val rpcServiceComment = RpcServiceFactory.create(context, RpcServiceComment::class.java,
            "https://eco-map.example/")
        return UserExpCommentRepository(rpcServiceComment)
    }
}
