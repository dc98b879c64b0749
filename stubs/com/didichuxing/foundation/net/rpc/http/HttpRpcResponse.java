// Stand-in for the maker's rpc foundation (com.didichuxing.foundation.net.rpc.http): the
// response type its interceptor hook names; no member of it is called.
package com.didichuxing.foundation.net.rpc.http;

public class HttpRpcResponse {
}
