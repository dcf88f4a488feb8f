/*
 * Wraps the activity_main layout in an object whose final fields hold direct references to 34 of
 * its views, so callers avoid repeated id lookups. Callers get an instance from inflate, which
 * builds the view tree from the layout resource and hands it to bind, or they call bind directly
 * on a tree that already exists. bind resolves each required id in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id. Instances hold no other state and do not change after construction.
 */
package com.lanvetra.odometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetra.odometer.R;

/**
 * Every field is final and set once in the private constructor, so the static inflate and bind
 * factories are the only ways to obtain an instance.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed through getRoot, and it is typed as
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airChangeCounter;

  @NonNull
  public final TextView airDistanceCounterView;

  @NonNull
  public final TextView airServiceDistance;

  @NonNull
  public final ImageView airSet;

  @NonNull
  public final TextView beltChangeCounter;

  @NonNull
  public final TextView beltDistanceCounterView;

  @NonNull
  public final TextView beltServiceDistance;

  @NonNull
  public final ImageView beltSet;

  @NonNull
  public final TextView breakChangeCounter;

  @NonNull
  public final TextView breakDistanceCounterView;

  @NonNull
  public final TextView breakServiceDistance;

  @NonNull
  public final ImageView breaksSet;

  @NonNull
  public final TextView dailyDistance;

  @NonNull
  public final LinearLayout fuelBarLayout;

  @NonNull
  public final TextView fullDistance;

  @NonNull
  public final TextView gasFuelText;

  @NonNull
  public final TextView gearOilChangeCounter;

  @NonNull
  public final TextView gearOilDistanceCounterView;

  @NonNull
  public final ImageView gearOilSet;

  @NonNull
  public final TextView gearServiceDistance;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView myTravelTime;

  @NonNull
  public final TextView oilChangeCounter;

  @NonNull
  public final TextView oilDistanceCounterView;

  @NonNull
  public final TextView oilFilterChangeCounter;

  @NonNull
  public final TextView oilServiceDistance;

  @NonNull
  public final ImageView oilSet;

  @NonNull
  public final TextView plugChangeCounter;

  @NonNull
  public final TextView plugDistanceCounterView;

  @NonNull
  public final TextView plugServiceDistance;

  @NonNull
  public final Button saveDistance;

  @NonNull
  public final ImageView sparkPlugSet;

  @NonNull
  public final Button updateDistanceBtnMain;

  @NonNull
  public final EditText updateValueInput;

  /**
   * Takes its arguments by position, in the same order as the fields. Most of them share the type
   * TextView, so swapping two arguments would still compile and would silently wire the wrong
   * views; the call in bind must keep this order.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView airChangeCounter,
      @NonNull TextView airDistanceCounterView, @NonNull TextView airServiceDistance,
      @NonNull ImageView airSet, @NonNull TextView beltChangeCounter,
      @NonNull TextView beltDistanceCounterView, @NonNull TextView beltServiceDistance,
      @NonNull ImageView beltSet, @NonNull TextView breakChangeCounter,
      @NonNull TextView breakDistanceCounterView, @NonNull TextView breakServiceDistance,
      @NonNull ImageView breaksSet, @NonNull TextView dailyDistance,
      @NonNull LinearLayout fuelBarLayout, @NonNull TextView fullDistance,
      @NonNull TextView gasFuelText, @NonNull TextView gearOilChangeCounter,
      @NonNull TextView gearOilDistanceCounterView, @NonNull ImageView gearOilSet,
      @NonNull TextView gearServiceDistance, @NonNull ImageView imageView7,
      @NonNull TextView myTravelTime, @NonNull TextView oilChangeCounter,
      @NonNull TextView oilDistanceCounterView, @NonNull TextView oilFilterChangeCounter,
      @NonNull TextView oilServiceDistance, @NonNull ImageView oilSet,
      @NonNull TextView plugChangeCounter, @NonNull TextView plugDistanceCounterView,
      @NonNull TextView plugServiceDistance, @NonNull Button saveDistance,
      @NonNull ImageView sparkPlugSet, @NonNull Button updateDistanceBtnMain,
      @NonNull EditText updateValueInput) {
    this.rootView = rootView;
    this.airChangeCounter = airChangeCounter;
    this.airDistanceCounterView = airDistanceCounterView;
    this.airServiceDistance = airServiceDistance;
    this.airSet = airSet;
    this.beltChangeCounter = beltChangeCounter;
    this.beltDistanceCounterView = beltDistanceCounterView;
    this.beltServiceDistance = beltServiceDistance;
    this.beltSet = beltSet;
    this.breakChangeCounter = breakChangeCounter;
    this.breakDistanceCounterView = breakDistanceCounterView;
    this.breakServiceDistance = breakServiceDistance;
    this.breaksSet = breaksSet;
    this.dailyDistance = dailyDistance;
    this.fuelBarLayout = fuelBarLayout;
    this.fullDistance = fullDistance;
    this.gasFuelText = gasFuelText;
    this.gearOilChangeCounter = gearOilChangeCounter;
    this.gearOilDistanceCounterView = gearOilDistanceCounterView;
    this.gearOilSet = gearOilSet;
    this.gearServiceDistance = gearServiceDistance;
    this.imageView7 = imageView7;
    this.myTravelTime = myTravelTime;
    this.oilChangeCounter = oilChangeCounter;
    this.oilDistanceCounterView = oilDistanceCounterView;
    this.oilFilterChangeCounter = oilFilterChangeCounter;
    this.oilServiceDistance = oilServiceDistance;
    this.oilSet = oilSet;
    this.plugChangeCounter = plugChangeCounter;
    this.plugDistanceCounterView = plugDistanceCounterView;
    this.plugServiceDistance = plugServiceDistance;
    this.saveDistance = saveDistance;
    this.sparkPlugSet = sparkPlugSet;
    this.updateDistanceBtnMain = updateDistanceBtnMain;
    this.updateValueInput = updateValueInput;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete layout
   * class without a cast. The same root instance is returned on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and stays detached, for
   * callers that install it themselves.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root, and bind needs the root itself. The parent is
    // still passed so the root receives layout params that suit it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as letting the inflater attach,
      // while keeping root as the view handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from activity_main, whether it came from inflate or from
   * elsewhere.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup. Each break skips the
    // constructor call and lands on the error path below, with id still holding the id that
    // failed.
    missingId: {
      // Lookups run in the order shown, so when several views are absent the exception names the
      // earliest one. For example, if both beltSet and oilSet were missing, the message would name
      // beltSet because it is checked first. ViewBindings.findChildViewById searches the children
      // of rootView and returns null when nothing matches.
      id = R.id.airChangeCounter;
      // If a view with this id exists but is not a TextView, the assignment throws
      // ClassCastException instead of taking the missing-view path; the same holds for each typed
      // lookup below.
      TextView airChangeCounter = ViewBindings.findChildViewById(rootView, id);
      if (airChangeCounter == null) {
        break missingId;
      }

      id = R.id.airDistanceCounterView;
      TextView airDistanceCounterView = ViewBindings.findChildViewById(rootView, id);
      if (airDistanceCounterView == null) {
        break missingId;
      }

      id = R.id.airServiceDistance;
      TextView airServiceDistance = ViewBindings.findChildViewById(rootView, id);
      if (airServiceDistance == null) {
        break missingId;
      }

      id = R.id.airSet;
      ImageView airSet = ViewBindings.findChildViewById(rootView, id);
      if (airSet == null) {
        break missingId;
      }

      id = R.id.beltChangeCounter;
      TextView beltChangeCounter = ViewBindings.findChildViewById(rootView, id);
      if (beltChangeCounter == null) {
        break missingId;
      }

      id = R.id.beltDistanceCounterView;
      TextView beltDistanceCounterView = ViewBindings.findChildViewById(rootView, id);
      if (beltDistanceCounterView == null) {
        break missingId;
      }

      id = R.id.beltServiceDistance;
      TextView beltServiceDistance = ViewBindings.findChildViewById(rootView, id);
      if (beltServiceDistance == null) {
        break missingId;
      }

      id = R.id.beltSet;
      ImageView beltSet = ViewBindings.findChildViewById(rootView, id);
      if (beltSet == null) {
        break missingId;
      }

      id = R.id.breakChangeCounter;
      TextView breakChangeCounter = ViewBindings.findChildViewById(rootView, id);
      if (breakChangeCounter == null) {
        break missingId;
      }

      id = R.id.breakDistanceCounterView;
      TextView breakDistanceCounterView = ViewBindings.findChildViewById(rootView, id);
      if (breakDistanceCounterView == null) {
        break missingId;
      }

      id = R.id.breakServiceDistance;
      TextView breakServiceDistance = ViewBindings.findChildViewById(rootView, id);
      if (breakServiceDistance == null) {
        break missingId;
      }

      id = R.id.breaksSet;
      ImageView breaksSet = ViewBindings.findChildViewById(rootView, id);
      if (breaksSet == null) {
        break missingId;
      }

      id = R.id.dailyDistance;
      TextView dailyDistance = ViewBindings.findChildViewById(rootView, id);
      if (dailyDistance == null) {
        break missingId;
      }

      // The only LinearLayout looked up. A mismatch between the layout's view class and this
      // declared type fails at this assignment, not at the constructor.
      id = R.id.fuelBarLayout;
      LinearLayout fuelBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelBarLayout == null) {
        break missingId;
      }

      id = R.id.fullDistance;
      TextView fullDistance = ViewBindings.findChildViewById(rootView, id);
      if (fullDistance == null) {
        break missingId;
      }

      id = R.id.gasFuelText;
      TextView gasFuelText = ViewBindings.findChildViewById(rootView, id);
      if (gasFuelText == null) {
        break missingId;
      }

      id = R.id.gearOilChangeCounter;
      TextView gearOilChangeCounter = ViewBindings.findChildViewById(rootView, id);
      if (gearOilChangeCounter == null) {
        break missingId;
      }

      id = R.id.gearOilDistanceCounterView;
      TextView gearOilDistanceCounterView = ViewBindings.findChildViewById(rootView, id);
      if (gearOilDistanceCounterView == null) {
        break missingId;
      }

      id = R.id.gearOilSet;
      ImageView gearOilSet = ViewBindings.findChildViewById(rootView, id);
      if (gearOilSet == null) {
        break missingId;
      }

      id = R.id.gearServiceDistance;
      TextView gearServiceDistance = ViewBindings.findChildViewById(rootView, id);
      if (gearServiceDistance == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.myTravelTime;
      TextView myTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (myTravelTime == null) {
        break missingId;
      }

      id = R.id.oilChangeCounter;
      TextView oilChangeCounter = ViewBindings.findChildViewById(rootView, id);
      if (oilChangeCounter == null) {
        break missingId;
      }

      id = R.id.oilDistanceCounterView;
      TextView oilDistanceCounterView = ViewBindings.findChildViewById(rootView, id);
      if (oilDistanceCounterView == null) {
        break missingId;
      }

      id = R.id.oilFilterChangeCounter;
      TextView oilFilterChangeCounter = ViewBindings.findChildViewById(rootView, id);
      if (oilFilterChangeCounter == null) {
        break missingId;
      }

      id = R.id.oilServiceDistance;
      TextView oilServiceDistance = ViewBindings.findChildViewById(rootView, id);
      if (oilServiceDistance == null) {
        break missingId;
      }

      id = R.id.oilSet;
      ImageView oilSet = ViewBindings.findChildViewById(rootView, id);
      if (oilSet == null) {
        break missingId;
      }

      id = R.id.plugChangeCounter;
      TextView plugChangeCounter = ViewBindings.findChildViewById(rootView, id);
      if (plugChangeCounter == null) {
        break missingId;
      }

      id = R.id.plugDistanceCounterView;
      TextView plugDistanceCounterView = ViewBindings.findChildViewById(rootView, id);
      if (plugDistanceCounterView == null) {
        break missingId;
      }

      id = R.id.plugServiceDistance;
      TextView plugServiceDistance = ViewBindings.findChildViewById(rootView, id);
      if (plugServiceDistance == null) {
        break missingId;
      }

      id = R.id.saveDistance;
      Button saveDistance = ViewBindings.findChildViewById(rootView, id);
      if (saveDistance == null) {
        break missingId;
      }

      id = R.id.sparkPlugSet;
      ImageView sparkPlugSet = ViewBindings.findChildViewById(rootView, id);
      if (sparkPlugSet == null) {
        break missingId;
      }

      id = R.id.updateDistanceBtnMain;
      Button updateDistanceBtnMain = ViewBindings.findChildViewById(rootView, id);
      if (updateDistanceBtnMain == null) {
        break missingId;
      }

      // The last required lookup. Once it passes, no view can be missing and control falls through
      // to the constructor.
      id = R.id.updateValueInput;
      EditText updateValueInput = ViewBindings.findChildViewById(rootView, id);
      if (updateValueInput == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned a view. The cast throws ClassCastException if
      // the supplied root is not a RelativeLayout, so a wrong root type surfaces only after every
      // child id has been found.
      return new ActivityMainBinding((RelativeLayout) rootView, airChangeCounter,
          airDistanceCounterView, airServiceDistance, airSet, beltChangeCounter,
          beltDistanceCounterView, beltServiceDistance, beltSet, breakChangeCounter,
          breakDistanceCounterView, breakServiceDistance, breaksSet, dailyDistance, fuelBarLayout,
          fullDistance, gasFuelText, gearOilChangeCounter, gearOilDistanceCounterView, gearOilSet,
          gearServiceDistance, imageView7, myTravelTime, oilChangeCounter, oilDistanceCounterView,
          oilFilterChangeCounter, oilServiceDistance, oilSet, plugChangeCounter,
          plugDistanceCounterView, plugServiceDistance, saveDistance, sparkPlugSet,
          updateDistanceBtnMain, updateValueInput);
    }
    // getResourceName turns the numeric id into its full package:type/name form for a readable
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
