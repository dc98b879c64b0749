// Stand-in for the maker's rpc foundation: a JSON answer reader under the obfuscated name as
// written (works as GsonDeserializer).
package com.didichuxing.foundation.gson;

public class otrddhnurefrhueeofylv extends GsonDeserializer {
}
