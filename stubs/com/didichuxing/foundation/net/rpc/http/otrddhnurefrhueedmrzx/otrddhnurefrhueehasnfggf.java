// Stand-in for the maker's rpc foundation: marks a method of an rpc service as an HTTP POST
// (obfuscated name as written); the stand-in sends every call as a POST.
package com.didichuxing.foundation.net.rpc.http.otrddhnurefrhueedmrzx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface otrddhnurefrhueehasnfggf {
}
