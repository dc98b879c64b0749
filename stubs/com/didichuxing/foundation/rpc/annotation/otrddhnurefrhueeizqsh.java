// Stand-in for the maker's rpc foundation (see RpcServiceFactory): a second parameter mark whose
// role its callers do not show; the stand-in does not act on it.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface otrddhnurefrhueeizqsh {
    String otrddhnurefrhueedmrzx();
}
