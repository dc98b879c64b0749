// Stand-in for a collection helper of the maker's obfuscated Kotlin build, under its obfuscated
// name: the list's first element (a list without one throws, as Kotlin's first() does).
package kotlin.collections;

import java.util.List;
import java.util.NoSuchElementException;

public final class otrddhnurefrhueesvtogft {
    private otrddhnurefrhueesvtogft() {
    }

    public static <T> T otrddhnurefrhueermmkduv(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
