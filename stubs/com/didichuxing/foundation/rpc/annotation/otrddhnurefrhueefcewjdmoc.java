// Stand-in for the maker's rpc foundation (see RpcServiceFactory): a method path, as Path
// (obfuscated name as written).
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface otrddhnurefrhueefcewjdmoc {
    String otrddhnurefrhueedmrzx();
}
