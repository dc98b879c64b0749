// Stand-in for the maker's rpc foundation (see RpcServiceFactory): the answer reader, as
// Deserialization (obfuscated name as written).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface otrddhnurefrhueesgzpnlnin {
    Class<? extends com.didichuxing.foundation.gson.GsonDeserializer> otrddhnurefrhueedmrzx();
}
