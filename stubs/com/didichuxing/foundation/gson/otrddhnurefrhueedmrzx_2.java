// Stand-in for the maker's rpc foundation: its JSON body writer under the obfuscated name as
// written (works as GsonSerializer).
package com.didichuxing.foundation.gson;

public class otrddhnurefrhueedmrzx_2 extends GsonSerializer {
}
