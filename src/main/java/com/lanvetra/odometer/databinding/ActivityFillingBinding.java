/*
 * Turns the activity_filling layout into one object with a typed field for each of its 34
 * ID-bearing child views, so callers never call findViewById themselves. Control runs from either
 * inflate overload into bind, which looks up every ID in a fixed alphabetical order and only then
 * calls the private constructor. The result is all-or-nothing: either every view is found and
 * stored once in a final field, or bind throws on the first missing ID. Callers hand getRoot() to
 * the activity as its content view and reach the inputs and buttons through the public fields.
 */
package com.lanvetra.odometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.odometer.R;

public final class ActivityFillingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it as a ConstraintLayout
   * instead of the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields from here down are listed alphabetically by view ID, the same order in which
   * bind looks them up and passes them to the constructor. Keeping the three orders in step makes
   * it easy to check that every view is wired.
   */
  @NonNull
  public final EditText airInput;

  @NonNull
  public final LinearLayout airLayout;

  @NonNull
  public final Button airSetBtn;

  @NonNull
  public final EditText beltInput;

  @NonNull
  public final Button beltSetBtn;

  @NonNull
  public final LinearLayout breakPadsLayout;

  @NonNull
  public final EditText breaksInput;

  /**
   * Unlike the other entries named with Set, this one is an ImageView; the matching Button is
   * breaksSetBtn below.
   */
  @NonNull
  public final ImageView breaksSet;

  @NonNull
  public final Button breaksSetBtn;

  @NonNull
  public final Button chooseFileButton;

  @NonNull
  public final LinearLayout fullOdoLayout;

  @NonNull
  public final LinearLayout gearBeltLayout;

  @NonNull
  public final EditText gearInput;

  @NonNull
  public final LinearLayout gearOilLayout;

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
  public final ImageView imageView7;

  @NonNull
  public final EditText oilInput;

  @NonNull
  public final LinearLayout oilLayout;

  @NonNull
  public final Button oilSetBtn;

  @NonNull
  public final EditText plugInput;

  @NonNull
  public final LinearLayout plugLayout;

  @NonNull
  public final Button plugSetBtn;

  /**
   * Found by ID like the other views, so it must be a descendant of the root. The root itself is
   * the ConstraintLayout held in rootView.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Button setupInBtn;

  @NonNull
  public final EditText setupInput;

  /**
   * A plain TextView, not an EditText, so it can show text but is not one of the input fields.
   */
  @NonNull
  public final TextView textSetup;

  @NonNull
  public final Button updateDistanceBtn;

  @NonNull
  public final EditText updateValueInput;

  /**
   * Private so that only bind can build an instance. Every instance therefore holds a non-null
   * value in each field, and callers never need null checks.
   */
  private ActivityFillingBinding(@NonNull ConstraintLayout rootView, @NonNull EditText airInput,
      @NonNull LinearLayout airLayout, @NonNull Button airSetBtn, @NonNull EditText beltInput,
      @NonNull Button beltSetBtn, @NonNull LinearLayout breakPadsLayout,
      @NonNull EditText breaksInput, @NonNull ImageView breaksSet, @NonNull Button breaksSetBtn,
      @NonNull Button chooseFileButton, @NonNull LinearLayout fullOdoLayout,
      @NonNull LinearLayout gearBeltLayout, @NonNull EditText gearInput,
      @NonNull LinearLayout gearOilLayout, @NonNull Button gearSetBtn, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull EditText oilInput, @NonNull LinearLayout oilLayout, @NonNull Button oilSetBtn,
      @NonNull EditText plugInput, @NonNull LinearLayout plugLayout, @NonNull Button plugSetBtn,
      @NonNull ScrollView scrollView2, @NonNull Button setupInBtn, @NonNull EditText setupInput,
      @NonNull TextView textSetup, @NonNull Button updateDistanceBtn,
      @NonNull EditText updateValueInput) {
    // Each final field is assigned exactly once here. The order of assignment has no effect
    // because the fields do not depend on one another.
    this.rootView = rootView;
    this.airInput = airInput;
    this.airLayout = airLayout;
    this.airSetBtn = airSetBtn;
    this.beltInput = beltInput;
    this.beltSetBtn = beltSetBtn;
    this.breakPadsLayout = breakPadsLayout;
    this.breaksInput = breaksInput;
    this.breaksSet = breaksSet;
    this.breaksSetBtn = breaksSetBtn;
    this.chooseFileButton = chooseFileButton;
    this.fullOdoLayout = fullOdoLayout;
    this.gearBeltLayout = gearBeltLayout;
    this.gearInput = gearInput;
    this.gearOilLayout = gearOilLayout;
    this.gearSetBtn = gearSetBtn;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.oilInput = oilInput;
    this.oilLayout = oilLayout;
    this.oilSetBtn = oilSetBtn;
    this.plugInput = plugInput;
    this.plugLayout = plugLayout;
    this.plugSetBtn = plugSetBtn;
    this.scrollView2 = scrollView2;
    this.setupInBtn = setupInBtn;
    this.setupInput = setupInput;
    this.textSetup = textSetup;
    this.updateDistanceBtn = updateDistanceBtn;
    this.updateValueInput = updateValueInput;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which bind's
   * cast makes possible.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root. The result suits a call such as setContentView, which supplies its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The inflater can still use parent to build
    // the root's layout params, and the root is then added by hand so that bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_filling, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing ID throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFillingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block knows which one
    // was missing.
    int id;
    // Any break out of this block skips the return at its end and falls through to the throw.
    // Reaching the return therefore means that all 34 lookups succeeded.
    missingId: {
      id = R.id.airInput;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // nothing matches. Its generic return type is inferred from the variable, so a view of the
      // wrong class raises a ClassCastException here rather than a null.
      EditText airInput = ViewBindings.findChildViewById(rootView, id);
      if (airInput == null) {
        break missingId;
      }

      id = R.id.airLayout;
      LinearLayout airLayout = ViewBindings.findChildViewById(rootView, id);
      if (airLayout == null) {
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

      id = R.id.breakPadsLayout;
      LinearLayout breakPadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakPadsLayout == null) {
        break missingId;
      }

      id = R.id.breaksInput;
      EditText breaksInput = ViewBindings.findChildViewById(rootView, id);
      if (breaksInput == null) {
        break missingId;
      }

      id = R.id.breaksSet;
      // For example, if the layout lacked breaksSet, the seven lookups from airInput through
      // breaksInput would succeed, and this one would return null and break. id would then still
      // hold R.id.breaksSet for the error message.
      ImageView breaksSet = ViewBindings.findChildViewById(rootView, id);
      if (breaksSet == null) {
        break missingId;
      }

      id = R.id.breaksSetBtn;
      Button breaksSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (breaksSetBtn == null) {
        break missingId;
      }

      id = R.id.chooseFileButton;
      Button chooseFileButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFileButton == null) {
        break missingId;
      }

      id = R.id.fullOdoLayout;
      LinearLayout fullOdoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullOdoLayout == null) {
        break missingId;
      }

      id = R.id.gearBeltLayout;
      LinearLayout gearBeltLayout = ViewBindings.findChildViewById(rootView, id);
      if (gearBeltLayout == null) {
        break missingId;
      }

      id = R.id.gearInput;
      EditText gearInput = ViewBindings.findChildViewById(rootView, id);
      if (gearInput == null) {
        break missingId;
      }

      id = R.id.gearOilLayout;
      LinearLayout gearOilLayout = ViewBindings.findChildViewById(rootView, id);
      if (gearOilLayout == null) {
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

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // The lookups go on from the last imageView to the oil, plug, setup and update views,
      // keeping the alphabetical order. Adding a view means adding a lookup in that order, a
      // constructor parameter and a field.
      id = R.id.oilInput;
      EditText oilInput = ViewBindings.findChildViewById(rootView, id);
      if (oilInput == null) {
        break missingId;
      }

      id = R.id.oilLayout;
      LinearLayout oilLayout = ViewBindings.findChildViewById(rootView, id);
      if (oilLayout == null) {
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

      id = R.id.plugLayout;
      LinearLayout plugLayout = ViewBindings.findChildViewById(rootView, id);
      if (plugLayout == null) {
        break missingId;
      }

      id = R.id.plugSetBtn;
      Button plugSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (plugSetBtn == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.setupInBtn;
      Button setupInBtn = ViewBindings.findChildViewById(rootView, id);
      if (setupInBtn == null) {
        break missingId;
      }

      id = R.id.setupInput;
      EditText setupInput = ViewBindings.findChildViewById(rootView, id);
      if (setupInput == null) {
        break missingId;
      }

      id = R.id.textSetup;
      TextView textSetup = ViewBindings.findChildViewById(rootView, id);
      if (textSetup == null) {
        break missingId;
      }

      id = R.id.updateDistanceBtn;
      Button updateDistanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateDistanceBtn == null) {
        break missingId;
      }

      id = R.id.updateValueInput;
      EditText updateValueInput = ViewBindings.findChildViewById(rootView, id);
      if (updateValueInput == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException, not with the missing-ID error.
      return new ActivityFillingBinding((ConstraintLayout) rootView, airInput, airLayout, airSetBtn,
          beltInput, beltSetBtn, breakPadsLayout, breaksInput, breaksSet, breaksSetBtn,
          chooseFileButton, fullOdoLayout, gearBeltLayout, gearInput, gearOilLayout, gearSetBtn,
          imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          oilInput, oilLayout, oilSetBtn, plugInput, plugLayout, plugSetBtn, scrollView2,
          setupInBtn, setupInput, textSetup, updateDistanceBtn, updateValueInput);
    }
    // getResourceName gives the full name in package:type/entry form, such as a name ending in
    // id/breaksSet. That makes the error name the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. Any IDs later in the order are never checked once one
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
