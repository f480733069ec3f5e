// Stand-in for androidx.viewbinding:viewbinding's ViewBinding, the interface that generated view
// bindings implement; no registry reachable here serves that library.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
