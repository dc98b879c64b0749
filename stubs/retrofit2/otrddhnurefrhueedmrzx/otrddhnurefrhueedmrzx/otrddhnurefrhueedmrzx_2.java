// Stand-in for a JSON converter factory of the maker's Retrofit build, under its obfuscated names:
// hands on to Retrofit's Gson converter.
package retrofit2.otrddhnurefrhueedmrzx.otrddhnurefrhueedmrzx;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class otrddhnurefrhueedmrzx_2 {
    private otrddhnurefrhueedmrzx_2() {
    }

    public static Converter.Factory otrddhnurefrhueedmrzx() {
        return GsonConverterFactory.create();
    }
}
