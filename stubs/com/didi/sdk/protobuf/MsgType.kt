// Stand-in for the maker's protocol (com.didi.sdk.protobuf): the push channel's message types,
// the same enum as com.didi.sdk.foundation.protobuf.MsgType under this package's name.
package com.didi.sdk.protobuf

typealias MsgType = com.didi.sdk.foundation.protobuf.MsgType
