// Stand-in for the maker's rpc foundation (see RpcServiceFactory): reads a JSON answer into the
// callback's type with Gson.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonDeserializer {
    public Object deserialize(String body, Type type) {
        return new Gson().fromJson(body, type);
    }
}
