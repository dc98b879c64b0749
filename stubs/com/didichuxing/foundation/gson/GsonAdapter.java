// Stand-in for the maker's rpc foundation (see RpcServiceFactory): hands out its Gson.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

public class GsonAdapter {
    private final Gson gson = new Gson();

    public Gson otrddhnurefrhueedmrzx() {
        return gson;
    }
}
