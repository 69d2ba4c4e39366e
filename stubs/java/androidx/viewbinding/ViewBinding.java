// Stand-in for androidx.viewbinding (not served on the registry): the type that view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
