// Stand-in for androidx.viewbinding (no registry here serves it): only what the bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class made for one layout that holds its views. */
public interface ViewBinding {
  /** The layout's root view. */
  @NonNull
  View getRoot();
}
