// Stand-in for the maker's rpc foundation (see RpcServiceFactory): writes a request body as JSON
// with Gson.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

public class GsonSerializer {
    public String serialize(Object body) {
        return new Gson().toJson(body);
    }
}
