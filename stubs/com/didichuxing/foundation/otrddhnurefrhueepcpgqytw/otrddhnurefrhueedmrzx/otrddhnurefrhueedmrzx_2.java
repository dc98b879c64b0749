// Stand-in for the maker's SPI foundation: the service-provider mark under its obfuscated name as
// written (as spi.annotation.ServiceProvider); META-INF/services lists the class for the loader.
package com.didichuxing.foundation.otrddhnurefrhueepcpgqytw.otrddhnurefrhueedmrzx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface otrddhnurefrhueedmrzx_2 {
    Class<?>[] otrddhnurefrhueedmrzx() default {};
}
