// Stand-in for the maker's rpc foundation (see RpcServiceFactory): the base of rpc service
// interfaces and the callback that gets each call's answer.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
