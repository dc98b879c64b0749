// Stand-in for the maker's rpc foundation: the base of a request-body writer under its obfuscated
// name as written; a subclass turns the body into the bytes sent.
package com.didichuxing.foundation.otrddhnurefrhueedmrzx;

import java.io.IOException;
import java.io.InputStream;

public abstract class otrddhnurefrhueepcpgqytw<T> {
    public abstract InputStream serialize(T body) throws IOException;
}
