// Stand-in for androidx.viewbinding (the view-binding runtime of Android's build tools, not served
// here): the one type generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
