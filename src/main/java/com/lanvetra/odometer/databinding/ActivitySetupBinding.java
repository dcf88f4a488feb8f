/*
 * Gives typed access to the views of the activity_setup layout. Callers either call inflate, which
 * builds the layout and hands its root to bind, or call bind directly on a root that has already
 * been inflated. bind finds twenty-two child views by resource ID and stores each in a public
 * final field of a new binding. Beyond the root and these references the binding keeps no state,
 * so it reflects the views only as they were at bind time.
 */
package com.lanvetra.odometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.odometer.R;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The EditText fields named ...Input pair by prefix with the Button fields named ...SetBtn (air,
   * belt, breaks, gear, oil, plug); this class only holds them and attaches no listeners, so any
   * reading of the inputs must be wired by the caller.
   */
  @NonNull
  public final EditText airInput;

  @NonNull
  public final Button airSetBtn;

  @NonNull
  public final EditText beltInput;

  @NonNull
  public final Button beltSetBtn;

  @NonNull
  public final EditText breaksInput;

  @NonNull
  public final ImageView breaksSet;

  @NonNull
  public final Button breaksSetBtn;

  @NonNull
  public final Button defBtn;

  @NonNull
  public final EditText gearInput;

  @NonNull
  public final Button gearSetBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final EditText oilInput;

  @NonNull
  public final Button oilSetBtn;

  @NonNull
  public final EditText plugInput;

  @NonNull
  public final Button plugSetBtn;

  /**
   * Declared and looked up as a TextView, unlike the other ...Input fields, which are EditText.
   */
  @NonNull
  public final TextView setupInput;

  @NonNull
  public final TextView textView;

  private ActivitySetupBinding(@NonNull ConstraintLayout rootView, @NonNull EditText airInput,
      @NonNull Button airSetBtn, @NonNull EditText beltInput, @NonNull Button beltSetBtn,
      @NonNull EditText breaksInput, @NonNull ImageView breaksSet, @NonNull Button breaksSetBtn,
      @NonNull Button defBtn, @NonNull EditText gearInput, @NonNull Button gearSetBtn,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull EditText oilInput, @NonNull Button oilSetBtn, @NonNull EditText plugInput,
      @NonNull Button plugSetBtn, @NonNull TextView setupInput, @NonNull TextView textView) {
    this.rootView = rootView;
    this.airInput = airInput;
    this.airSetBtn = airSetBtn;
    this.beltInput = beltInput;
    this.beltSetBtn = beltSetBtn;
    this.breaksInput = breaksInput;
    this.breaksSet = breaksSet;
    this.breaksSetBtn = breaksSetBtn;
    this.defBtn = defBtn;
    this.gearInput = gearInput;
    this.gearSetBtn = gearSetBtn;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.oilInput = oilInput;
    this.oilSetBtn = oilSetBtn;
    this.plugInput = plugInput;
    this.plugSetBtn = plugSetBtn;
    this.setupInput = setupInput;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was given to bind, for example to set it as an activity's
    // content view.
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone, so its layout_ attributes get no parent
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view by hand below, so inflate
    // returns the layout's own root rather than the parent; the parent is still passed so the
    // root's layout params can be generated for it.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    // Passing attachToParent as true with a null parent fails here with NullPointerException,
    // because addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the just-inflated root runs the same checks as an external bind call, so a layout
    // missing any ID fails here too.
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, which skips the constructor and falls through to the throw below.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported; for example, if
      // both beltInput and oilInput are absent, the error names beltInput because it is checked
      // earlier.
      id = R.id.airInput;
      EditText airInput = ViewBindings.findChildViewById(rootView, id);
      if (airInput == null) {
        break missingId;
      }

      id = R.id.airSetBtn;
      Button airSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (airSetBtn == null) {
        break missingId;
      }

      id = R.id.beltInput;
      EditText beltInput = ViewBindings.findChildViewById(rootView, id);
      if (beltInput == null) {
        break missingId;
      }

      id = R.id.beltSetBtn;
      Button beltSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (beltSetBtn == null) {
        break missingId;
      }

      id = R.id.breaksInput;
      EditText breaksInput = ViewBindings.findChildViewById(rootView, id);
      if (breaksInput == null) {
        break missingId;
      }

      id = R.id.breaksSet;
      ImageView breaksSet = ViewBindings.findChildViewById(rootView, id);
      if (breaksSet == null) {
        break missingId;
      }

      id = R.id.breaksSetBtn;
      Button breaksSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (breaksSetBtn == null) {
        break missingId;
      }

      id = R.id.defBtn;
      Button defBtn = ViewBindings.findChildViewById(rootView, id);
      if (defBtn == null) {
        break missingId;
      }

      id = R.id.gearInput;
      EditText gearInput = ViewBindings.findChildViewById(rootView, id);
      if (gearInput == null) {
        break missingId;
      }

      id = R.id.gearSetBtn;
      Button gearSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (gearSetBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.oilInput;
      EditText oilInput = ViewBindings.findChildViewById(rootView, id);
      if (oilInput == null) {
        break missingId;
      }

      id = R.id.oilSetBtn;
      Button oilSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (oilSetBtn == null) {
        break missingId;
      }

      id = R.id.plugInput;
      EditText plugInput = ViewBindings.findChildViewById(rootView, id);
      if (plugInput == null) {
        break missingId;
      }

      id = R.id.plugSetBtn;
      Button plugSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (plugSetBtn == null) {
        break missingId;
      }

      id = R.id.setupInput;
      TextView setupInput = ViewBindings.findChildViewById(rootView, id);
      if (setupInput == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the cast is unchecked until here, so a
      // wrong root type surfaces only after the children are found.
      return new ActivitySetupBinding((ConstraintLayout) rootView, airInput, airSetBtn, beltInput,
          beltSetBtn, breaksInput, breaksSet, breaksSetBtn, defBtn, gearInput, gearSetBtn, imageView,
          imageView2, imageView3, imageView4, imageView5, imageView6, oilInput, oilSetBtn, plugInput,
          plugSetBtn, setupInput, textView);
    }
    // Turns the numeric ID into its resource name so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned, so inflate and bind never hand back null or a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
