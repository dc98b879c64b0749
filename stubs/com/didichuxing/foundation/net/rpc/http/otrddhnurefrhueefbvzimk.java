// Stand-in for the maker's rpc foundation: an answer reader of its http layer under the obfuscated
// name as written (reads JSON, as GsonDeserializer).
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.gson.GsonDeserializer;

public class otrddhnurefrhueefbvzimk extends GsonDeserializer {
}
