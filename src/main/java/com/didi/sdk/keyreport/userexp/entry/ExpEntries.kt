package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/** The comments of an event. */
class ExpCommentResult : BaseNetResponse()

/** The comment tags to show. */
class ExpCommentConfig : BaseNetResponse()

/** The answer to a posted comment or a like. */
class ExpPostCommentEntry : BaseNetResponse()

/** A comment on the event. */
class ExpPostCommentRequest(val eventId: String?, val content: String?)

/** A like of a comment, or its removal. */
class ExpGreatRequest(val commentId: String?)
