// Stand-in for the security SDK (com.didi.security.wireless.adapter): the user-info provider the
// app hands to its init (obfuscated name as written); see SecurityWrapper.
package com.didi.security.wireless.adapter;

public interface otrddhnurefrhueeofylv {
    String getPhone();

    String getUid();

    String getTicket();

    void onInit(int errno);
}
