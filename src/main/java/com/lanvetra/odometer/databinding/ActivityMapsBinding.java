/*
 * Binds the activity_maps layout, whose root is itself the map container. The root and the single
 * field therefore refer to the same FragmentContainerView, and bind performs no child lookup.
 */
package com.lanvetra.odometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.odometer.R;

/**
 * A viewbinding for {@code R.layout.activity_maps}.
 */
public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView map;

  private ActivityMapsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message "rootView", even though
    // the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is not a FragmentContainerView. If
    // it succeeds, map and rootView are the same object.
    FragmentContainerView map = (FragmentContainerView) rootView;

    return new ActivityMapsBinding((FragmentContainerView) rootView, map);
  }
}
