/*
 * Binds the activity_obd layout, whose ConstraintLayout root holds eight required children: three
 * ImageViews and five TextViews. inflate builds the tree from the layout resource and passes it to
 * bind. bind looks up each id in a fixed order and builds the binding only when all eight are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lanvetra.odometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.odometer.R;

/**
 * All fields are final and set once by the private constructor, so instances come only from
 * inflate or bind.
 */
public final class ActivityObdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView obdAirflow;

  @NonNull
  public final TextView obdFault;

  @NonNull
  public final TextView obdRpm;

  @NonNull
  public final TextView obdSpeed;

  @NonNull
  public final TextView separator;

  /**
   * The parameter order must match the argument order in bind. The five TextViews share a type, so
   * swapping two of them would compile without any warning.
   */
  private ActivityObdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull TextView obdAirflow, @NonNull TextView obdFault,
      @NonNull TextView obdRpm, @NonNull TextView obdSpeed, @NonNull TextView separator) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.obdAirflow = obdAirflow;
    this.obdFault = obdFault;
    this.obdRpm = obdRpm;
    this.obdSpeed = obdSpeed;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root and not parent. Attaching
    // happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_obd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if this view and any later one are both missing, the message names this
      // id.
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // From here on, the resource names use underscores, such as obd_airflow, while the fields
      // use camel case. Search for the underscored id when tracing one of these views into the
      // layout.
      id = R.id.obd_airflow;
      TextView obdAirflow = ViewBindings.findChildViewById(rootView, id);
      if (obdAirflow == null) {
        break missingId;
      }

      id = R.id.obd_fault;
      TextView obdFault = ViewBindings.findChildViewById(rootView, id);
      if (obdFault == null) {
        break missingId;
      }

      id = R.id.obd_rpm;
      TextView obdRpm = ViewBindings.findChildViewById(rootView, id);
      if (obdRpm == null) {
        break missingId;
      }

      id = R.id.obd_speed;
      TextView obdSpeed = ViewBindings.findChildViewById(rootView, id);
      if (obdSpeed == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityObdBinding((ConstraintLayout) rootView, imageView10, imageView8,
          imageView9, obdAirflow, obdFault, obdRpm, obdSpeed, separator);
    }
    // id still holds the value that failed, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
