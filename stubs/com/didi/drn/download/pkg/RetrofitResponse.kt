// Stand-in for the member the maker's Retrofit build adds to Response under an obfuscated name:
// the HTTP status code.
package com.didi.drn.download.pkg

internal fun retrofit2.Response<*>.otrddhnurefrhueepcpgqytw(): Int = code()
