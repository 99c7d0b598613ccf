/*
 * Binds the missions bottom sheet: thirteen included layouts, each wrapped in its own generated
 * binding, plus the root. inflate builds the layout detached. For each include, in a fixed order,
 * it finds the view by id and binds it before looking up the next one. The constructor stores the
 * results and also keeps the mission selection binding as missionsLayout. Any missing include ends
 * inflation with a NullPointerException naming its id, so a partly filled binding is never
 * returned.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

/**
 * Implements ViewBinding, so generic code can accept any binding and call getRoot on it.
 */
public final class BottomsheetMissionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through its
   * own fields.
   */
  public final LayoutMissionSelectionBinding missionsIncludeLayout;

  // The same mission list as missionsIncludeLayout, under the name
  // MissionBottomSheetBackPressHandler uses.
  public final LayoutMissionSelectionBinding missionsLayout;

  /**
   * Each of the six preview fields is a separate ItemMissionRvBinding over its own included view;
   * they share one class but no views.
   */
  public final ItemMissionRvBinding firstMissionPreview;

  public final ItemMissionRvBinding secondMissionPreview;

  public final ItemMissionRvBinding thirdMissionPreview;

  public final ItemMissionRvBinding fourthMissionPreview;

  public final ItemMissionRvBinding fifthMissionPreview;

  public final ItemMissionRvBinding sixthMissionPreview;

  public final LayoutCustomizeMathMissionBinding mathMissionIncludeLayout;

  public final LayoutCustomizeMemoryMissionBinding memoryMissionCustomizeLayout;

  public final LayoutCustomizeShakeMissionBinding shakeMissionIncludeLayout;

  public final LayoutCustomizeTakeStepsMissionBinding takeStepsMissionIncludeLayout;

  public final LayoutCustomizeHoldButtonMissionBinding holdButtonMissionIncludeLayout;

  public final LayoutCustomizeEnterTextMissionBinding enterTextMissionIncludeLayout;

  /**
   * Takes the root and thirteen bindings; there is no missionsLayout parameter, because that field
   * copies missionsIncludeLayout.
   */
  public BottomsheetMissionsBinding(ConstraintLayout rootView,
      LayoutMissionSelectionBinding missionsIncludeLayout, ItemMissionRvBinding firstMissionPreview,
      ItemMissionRvBinding secondMissionPreview, ItemMissionRvBinding thirdMissionPreview,
      ItemMissionRvBinding fourthMissionPreview, ItemMissionRvBinding fifthMissionPreview,
      ItemMissionRvBinding sixthMissionPreview,
      LayoutCustomizeMathMissionBinding mathMissionIncludeLayout,
      LayoutCustomizeMemoryMissionBinding memoryMissionCustomizeLayout,
      LayoutCustomizeShakeMissionBinding shakeMissionIncludeLayout,
      LayoutCustomizeTakeStepsMissionBinding takeStepsMissionIncludeLayout,
      LayoutCustomizeHoldButtonMissionBinding holdButtonMissionIncludeLayout,
      LayoutCustomizeEnterTextMissionBinding enterTextMissionIncludeLayout) {
    this.rootView = rootView;
    this.missionsIncludeLayout = missionsIncludeLayout;
    // The same reference, not a second bind: anything set through missionsLayout is set on the
    // views of missionsIncludeLayout.
    this.missionsLayout = missionsIncludeLayout;
    this.firstMissionPreview = firstMissionPreview;
    this.secondMissionPreview = secondMissionPreview;
    this.thirdMissionPreview = thirdMissionPreview;
    this.fourthMissionPreview = fourthMissionPreview;
    this.fifthMissionPreview = fifthMissionPreview;
    this.sixthMissionPreview = sixthMissionPreview;
    this.mathMissionIncludeLayout = mathMissionIncludeLayout;
    this.memoryMissionCustomizeLayout = memoryMissionCustomizeLayout;
    this.shakeMissionIncludeLayout = shakeMissionIncludeLayout;
    this.takeStepsMissionIncludeLayout = takeStepsMissionIncludeLayout;
    this.holdButtonMissionIncludeLayout = holdButtonMissionIncludeLayout;
    this.enterTextMissionIncludeLayout = enterTextMissionIncludeLayout;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no parent layout params are applied;
   * suited to content handed to a dialog or bottom sheet. Children are checked in a fixed order
   * and the first missing one is reported by name.
   */
  public static BottomsheetMissionsBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottomsheet_missions, null, false);

    // Declared outside the labelled block so the code after the block can still read the last id
    // tried.
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // Checked first, so a layout that lacks every include reports missionsIncludeLayout.
      id = R.id.missionsIncludeLayout;
      // Looked up as a plain View; typed access comes from the binding that bind builds from it.
      View missionsIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionsIncludeLayout == null) {
        break missingId;
      }
      // Binding right after each lookup means that anything bind raises comes before any later id
      // is checked.
      LayoutMissionSelectionBinding binding_missionsIncludeLayout =
          LayoutMissionSelectionBinding.bind(missionsIncludeLayout);

      // The first preview lookup; a miss here reports firstMissionPreview even though
      // missionsIncludeLayout is already bound.
      id = R.id.firstMissionPreview;
      View firstMissionPreview = ViewBindings.findChildViewById(rootView, id);
      if (firstMissionPreview == null) {
        break missingId;
      }
      // One of six calls to ItemMissionRvBinding.bind, one per preview id, so the six bindings
      // differ only in the view they wrap.
      ItemMissionRvBinding binding_firstMissionPreview =
          ItemMissionRvBinding.bind(firstMissionPreview);

      id = R.id.secondMissionPreview;
      View secondMissionPreview = ViewBindings.findChildViewById(rootView, id);
      if (secondMissionPreview == null) {
        break missingId;
      }
      ItemMissionRvBinding binding_secondMissionPreview =
          ItemMissionRvBinding.bind(secondMissionPreview);

      id = R.id.thirdMissionPreview;
      View thirdMissionPreview = ViewBindings.findChildViewById(rootView, id);
      if (thirdMissionPreview == null) {
        break missingId;
      }
      ItemMissionRvBinding binding_thirdMissionPreview =
          ItemMissionRvBinding.bind(thirdMissionPreview);

      id = R.id.fourthMissionPreview;
      View fourthMissionPreview = ViewBindings.findChildViewById(rootView, id);
      if (fourthMissionPreview == null) {
        break missingId;
      }
      ItemMissionRvBinding binding_fourthMissionPreview =
          ItemMissionRvBinding.bind(fourthMissionPreview);

      id = R.id.fifthMissionPreview;
      View fifthMissionPreview = ViewBindings.findChildViewById(rootView, id);
      if (fifthMissionPreview == null) {
        break missingId;
      }
      ItemMissionRvBinding binding_fifthMissionPreview =
          ItemMissionRvBinding.bind(fifthMissionPreview);

      id = R.id.sixthMissionPreview;
      View sixthMissionPreview = ViewBindings.findChildViewById(rootView, id);
      if (sixthMissionPreview == null) {
        // For example, if this id is absent, missionsIncludeLayout and the first five previews are
        // already found and bound, id holds R.id.sixthMissionPreview, and the six customize
        // includes are never looked up.
        break missingId;
      }
      ItemMissionRvBinding binding_sixthMissionPreview =
          ItemMissionRvBinding.bind(sixthMissionPreview);

      // Seventh of thirteen lookups; all six previews are bound before any customize include is
      // looked for.
      id = R.id.mathMissionIncludeLayout;
      View mathMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mathMissionIncludeLayout == null) {
        break missingId;
      }
      // From here on, each customize include has its own binding class. The order of these steps
      // only decides which missing id is reported first.
      LayoutCustomizeMathMissionBinding binding_mathMissionIncludeLayout =
          LayoutCustomizeMathMissionBinding.bind(mathMissionIncludeLayout);

      id = R.id.memoryMissionCustomizeLayout;
      View memoryMissionCustomizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryMissionCustomizeLayout == null) {
        break missingId;
      }
      LayoutCustomizeMemoryMissionBinding binding_memoryMissionCustomizeLayout =
          LayoutCustomizeMemoryMissionBinding.bind(memoryMissionCustomizeLayout);

      id = R.id.shakeMissionIncludeLayout;
      View shakeMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shakeMissionIncludeLayout == null) {
        break missingId;
      }
      LayoutCustomizeShakeMissionBinding binding_shakeMissionIncludeLayout =
          LayoutCustomizeShakeMissionBinding.bind(shakeMissionIncludeLayout);

      id = R.id.takeStepsMissionIncludeLayout;
      View takeStepsMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeStepsMissionIncludeLayout == null) {
        break missingId;
      }
      LayoutCustomizeTakeStepsMissionBinding binding_takeStepsMissionIncludeLayout =
          LayoutCustomizeTakeStepsMissionBinding.bind(takeStepsMissionIncludeLayout);

      id = R.id.holdButtonMissionIncludeLayout;
      View holdButtonMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdButtonMissionIncludeLayout == null) {
        break missingId;
      }
      LayoutCustomizeHoldButtonMissionBinding binding_holdButtonMissionIncludeLayout =
          LayoutCustomizeHoldButtonMissionBinding.bind(holdButtonMissionIncludeLayout);

      id = R.id.enterTextMissionIncludeLayout;
      View enterTextMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterTextMissionIncludeLayout == null) {
        break missingId;
      }
      // Last step: passing it means all thirteen includes were found and bound, and the return
      // below exits the method before the throw.
      LayoutCustomizeEnterTextMissionBinding binding_enterTextMissionIncludeLayout =
          LayoutCustomizeEnterTextMissionBinding.bind(enterTextMissionIncludeLayout);

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new BottomsheetMissionsBinding((ConstraintLayout) rootView,
          binding_missionsIncludeLayout, binding_firstMissionPreview, binding_secondMissionPreview,
          binding_thirdMissionPreview, binding_fourthMissionPreview, binding_fifthMissionPreview,
          binding_sixthMissionPreview, binding_mathMissionIncludeLayout,
          binding_memoryMissionCustomizeLayout, binding_shakeMissionIncludeLayout,
          binding_takeStepsMissionIncludeLayout, binding_holdButtonMissionIncludeLayout,
          binding_enterTextMissionIncludeLayout);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the failure at inflate time rather than on first use of a field. The message is
    // the fixed prefix plus a name such as <package>:id/enterTextMissionIncludeLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Returns the same root on every call; it is also the view whose children inflate searched.
    return rootView;
  }
}
