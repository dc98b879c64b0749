// Stand-in for a second converter factory of the maker's Retrofit build, under its obfuscated
// names: hands on to Retrofit's Gson converter.
package retrofit2.otrddhnurefrhueedmrzx.otrddhnurefrhueepcpgqytw;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class otrddhnurefrhueefbvzimk {
    private otrddhnurefrhueefbvzimk() {
    }

    public static Converter.Factory otrddhnurefrhueedmrzx() {
        return GsonConverterFactory.create();
    }
}
