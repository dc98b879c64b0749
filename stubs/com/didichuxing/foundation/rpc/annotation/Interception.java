// Stand-in for the maker's rpc foundation (see RpcServiceFactory): an OkHttp interceptor every
// request of the service goes through.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Interception {
    Class<? extends okhttp3.Interceptor> value();
}
