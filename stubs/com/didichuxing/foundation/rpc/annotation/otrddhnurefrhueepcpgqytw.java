// Stand-in for the maker's rpc foundation (see RpcServiceFactory): the body writer, as
// Serialization (obfuscated name as written).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface otrddhnurefrhueepcpgqytw {
    Class<? extends com.didichuxing.foundation.gson.GsonSerializer> otrddhnurefrhueedmrzx();
}
