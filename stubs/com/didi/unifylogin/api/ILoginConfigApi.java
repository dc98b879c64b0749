// Stand-in for the sign-in SDK's configuration (com.didi.unifylogin.api), a host: it keeps the
// laws (agreements) its sign-in page would show.
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {
    void setLaws(List<? extends Law> laws);

    List<Law> getLaws();

    /** An agreement on the sign-in page: its title, title colour and page. */
    class Law {
        public final String title;
        public final int color;
        public final String url;

        public Law(String title, int color, String url) {
            this.title = title;
            this.color = color;
            this.url = url;
        }
    }
}
