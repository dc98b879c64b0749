// Stand-in for the maker's rpc foundation: RpcService and its callback under the obfuscated names
// as written.
package com.didichuxing.foundation.rpc;

public interface otrddhnurefrhueeevrec extends RpcService {
    interface otrddhnurefrhueedmrzx_2<T> extends RpcService.Callback<T> {
    }
}
