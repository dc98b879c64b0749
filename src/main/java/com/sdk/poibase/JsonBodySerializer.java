/*
 * Turns a request body into a byte stream by converting it to a Gson JSON tree and joining the
 * JSON text of each top-level value.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.didichuxing.foundation.otrddhnurefrhueedmrzx.otrddhnurefrhueepcpgqytw;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class JsonBodySerializer extends otrddhnurefrhueepcpgqytw<Object> {
    @Override
    public InputStream serialize(Object body) throws IOException {
        StringBuilder builder = new StringBuilder();
        GsonAdapter adapter = new GsonAdapter();
        JsonElement jsonElement = adapter.otrddhnurefrhueedmrzx().toJsonTree(body);
        // getAsJsonObject throws IllegalStateException when the body does not convert to a JSON
        // object, for example null or a list.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        // Keys are dropped and values are joined with no separator. A body with a=1 and b="x"
        // yields 1"x", because string values keep their JSON quotes.
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            builder.append(entry.getValue().toString());
        }
        return new ByteArrayInputStream(builder.toString().getBytes());
    }
}
