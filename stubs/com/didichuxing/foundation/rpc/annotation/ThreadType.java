// Stand-in for the maker's rpc foundation (see RpcServiceFactory): the thread a callback runs on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN, WORKER
}
