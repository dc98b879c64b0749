// Stand-in for the maker's SPI foundation: the provider lookup under its obfuscated names as
// written (works as spi.ServiceLoader.load).
package com.didichuxing.foundation.otrddhnurefrhueepcpgqytw;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class otrddhnurefrhueedmrzx_2 {
    private otrddhnurefrhueedmrzx_2() {
    }

    public static <S> Iterable<S> otrddhnurefrhueedmrzx(Class<S> service) {
        return ServiceLoader.load(service);
    }
}
