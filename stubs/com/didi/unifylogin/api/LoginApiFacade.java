// Stand-in for the sign-in SDK's facade (com.didi.unifylogin.api), a host: hands out its
// configuration, which keeps what the app sets.
package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.List;

public final class LoginApiFacade {
    private static final ILoginConfigApi CONFIG = new ILoginConfigApi() {
        private volatile List<Law> laws = new ArrayList<>();

        @Override
        public void setLaws(List<? extends Law> laws) {
            this.laws = new ArrayList<>(laws);
        }

        @Override
        public List<Law> getLaws() {
            return laws;
        }
    };

    private LoginApiFacade() {
    }

    public static ILoginConfigApi getConfigApi() {
        return CONFIG;
    }
}
