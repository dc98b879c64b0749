// Stand-in for the maker's rpc foundation: RpcServiceFactory under the obfuscated names as written.
package com.didichuxing.foundation.rpc;

import android.content.Context;

public class otrddhnurefrhueeajdkhrc extends RpcServiceFactory {
    public otrddhnurefrhueeajdkhrc(Context context) {
        super(context);
    }

    public <T extends otrddhnurefrhueeevrec> T otrddhnurefrhueedmrzx(Class<T> type, String baseUrl) {
        return newRpcService(type, baseUrl);
    }
}
