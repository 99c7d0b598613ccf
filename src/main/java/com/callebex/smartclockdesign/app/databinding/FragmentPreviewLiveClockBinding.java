/*
 * Resolves fragment_preview_live_clock into typed references. These cover the root, a preview
 * image with a progress bar, a custom clock view and its container, and a top bar with back and
 * apply buttons. They also cover the wrappers, and a bottom bar of five text items. inflate builds
 * the layout, optionally attaches it, then looks up twenty-one children in declared order,
 * stopping at the first one absent. A complete set goes to the constructor, which spreads three of
 * the found views over several alias fields. After that the binding is immutable, and getRoot
 * returns the inflated root.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritec.livedigitalclock.ui.myViews.MyCustomLiveClockView;
import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The preview screen's views. Callers reach several views under more than one name (the single
 * letters and the older nav/ll names among them), so each such view is looked up once and kept in
 * every field its callers use.
 */
public final class FragmentPreviewLiveClockBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in inflate makes it the inflated layout's top view.
   */
  public final ConstraintLayout rootView;

  /**
   * Required even though no other field derives from it, so a layout without R.id.rlMain fails
   * inflate.
   */
  public final RelativeLayout rlMain;

  /**
   * Its lookup precedes progressBar's, so a layout lacking both reports R.id.previewImageView.
   */
  public final ImageView previewImageView;

  /** Same view as previewImageView. */
  public final ImageView previewImage;

  /**
   * Found by R.id.progressBar, the same id value FragmentPreviewSimpleWallpaperBinding uses. Each
   * binding searches only below its own root.
   */
  public final ProgressBar progressBar;

  /** Same view as progressBar. */
  public final ProgressBar loadingProgress;

  /**
   * Found by its own id, independently of clockView. The binding does not check how the two are
   * nested.
   */
  public final FrameLayout customViewContainer;

  /**
   * Shared by four alias fields. All five names reach one MyCustomLiveClockView instance, so state
   * set through one is seen through all.
   */
  public final MyCustomLiveClockView clockView;

  /** Same view as clockView. */
  public final MyCustomLiveClockView customView;

  /** Same view as clockView. */
  public final MyCustomLiveClockView liveClockView;

  /** Same view as clockView. */
  public final MyCustomLiveClockView myCustomClock;

  /** Same view as clockView. */
  public final MyCustomLiveClockView tvTime;

  /** Wraps the top bar, so a drag can hide it. */
  public final FrameLayout navClock;

  /** The top bar. */
  public final ConstraintLayout previewClockCustomToolbar;

  /** The back button. */
  public final ImageView backButtonPreviewClock;

  /**
   * A MaterialButton here, unlike the text-view apply controls in the other bindings.
   */
  public final MaterialButton applyButton;

  /** Wraps the wallpaper list, so a drag can hide it. */
  public final LinearLayout lLAddImageContainer;

  /**
   * A FrameLayout found by id. Nothing in this binding exposes its children.
   */
  public final FrameLayout viewPagerLayoutInclude;

  public final RecyclerView wallpaperRecycler;

  /** Wraps the text-clock area, so a drag can hide it. */
  public final LinearLayout llTextView;

  public final FrameLayout textViewLayoutInclude;

  /** Wraps the bottom navigation, so a drag can hide it. */
  public final FrameLayout navanalog;

  public final LinearLayout previewClockCustomBottomNav;

  /**
   * The five bottom-bar items are looked up last, in this field order. A layout missing several of
   * them reports textBottomPreviewClock before the rest.
   */
  public final MaterialTextView textBottomPreviewClock;

  public final MaterialTextView dateTimeBottomPreviewClock;

  public final MaterialTextView resizeBottomPreviewClock;

  public final MaterialTextView backgroundBottomPreviewClock;

  public final MaterialTextView moreBottomPreviewClock;

  /**
   * Takes twenty-two views but fills twenty-eight fields. previewImage, loadingProgress and the
   * four clockView aliases are copies of arguments, not parameters of their own.
   */
  public FragmentPreviewLiveClockBinding(ConstraintLayout rootView, RelativeLayout rlMain,
      ImageView previewImageView, ProgressBar progressBar, FrameLayout customViewContainer,
      MyCustomLiveClockView clockView, FrameLayout navClock,
      ConstraintLayout previewClockCustomToolbar, ImageView backButtonPreviewClock,
      MaterialButton applyButton, LinearLayout lLAddImageContainer,
      FrameLayout viewPagerLayoutInclude, RecyclerView wallpaperRecycler, LinearLayout llTextView,
      FrameLayout textViewLayoutInclude, FrameLayout navanalog,
      LinearLayout previewClockCustomBottomNav, MaterialTextView textBottomPreviewClock,
      MaterialTextView dateTimeBottomPreviewClock, MaterialTextView resizeBottomPreviewClock,
      MaterialTextView backgroundBottomPreviewClock, MaterialTextView moreBottomPreviewClock) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.previewImageView = previewImageView;
    this.previewImage = previewImageView;
    this.progressBar = progressBar;
    this.loadingProgress = progressBar;
    this.customViewContainer = customViewContainer;
    this.clockView = clockView;
    // Each alias takes the same argument as its source field. Since all fields are final, the pair
    // names one view for the binding's whole life.
    this.customView = clockView;
    this.liveClockView = clockView;
    this.myCustomClock = clockView;
    this.tvTime = clockView;
    this.navClock = navClock;
    this.previewClockCustomToolbar = previewClockCustomToolbar;
    this.backButtonPreviewClock = backButtonPreviewClock;
    this.applyButton = applyButton;
    this.lLAddImageContainer = lLAddImageContainer;
    this.viewPagerLayoutInclude = viewPagerLayoutInclude;
    this.wallpaperRecycler = wallpaperRecycler;
    this.llTextView = llTextView;
    this.textViewLayoutInclude = textViewLayoutInclude;
    this.navanalog = navanalog;
    this.previewClockCustomBottomNav = previewClockCustomBottomNav;
    this.textBottomPreviewClock = textBottomPreviewClock;
    this.dateTimeBottomPreviewClock = dateTimeBottomPreviewClock;
    this.resizeBottomPreviewClock = resizeBottomPreviewClock;
    this.backgroundBottomPreviewClock = backgroundBottomPreviewClock;
    this.moreBottomPreviewClock = moreBottomPreviewClock;
  }

  /**
   * Inflates without attaching unless attachToParent is true, the form a fragment's onCreateView
   * passes its container to. Each required child is looked up in turn; the first one missing stops
   * the search and its id is reported.
   */
  public static FragmentPreviewLiveClockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A detached inflate keeps rootView as the layout's own root. Attaching happens only in the
    // addView below, which requires a non-null parent.
    View rootView = inflater.inflate(R.layout.fragment_preview_live_clock, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // rlMain is checked first, so its absence is reported even if later children are missing
      // too.
      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      // The cast target is MyCustomLiveClockView. A view of another class under R.id.clockView
      // fails with ClassCastException here, not with the missing-view error.
      id = R.id.clockView;
      MyCustomLiveClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      // navClock is sought before the toolbar it wraps. Both are required and found independently,
      // so the binding does not check the nesting.
      id = R.id.navClock;
      FrameLayout navClock = ViewBindings.findChildViewById(rootView, id);
      if (navClock == null) {
        break missingId;
      }

      id = R.id.previewClockCustomToolbar;
      ConstraintLayout previewClockCustomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (previewClockCustomToolbar == null) {
        break missingId;
      }

      id = R.id.backButtonPreviewClock;
      ImageView backButtonPreviewClock = ViewBindings.findChildViewById(rootView, id);
      if (backButtonPreviewClock == null) {
        break missingId;
      }

      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.lLAddImageContainer;
      LinearLayout lLAddImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (lLAddImageContainer == null) {
        break missingId;
      }

      id = R.id.viewPagerLayoutInclude;
      FrameLayout viewPagerLayoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayoutInclude == null) {
        break missingId;
      }

      // Found directly by id, not through lLAddImageContainer, so callers need not walk the
      // wrapper to reach the list.
      id = R.id.wallpaperRecycler;
      RecyclerView wallpaperRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperRecycler == null) {
        break missingId;
      }

      id = R.id.llTextView;
      LinearLayout llTextView = ViewBindings.findChildViewById(rootView, id);
      if (llTextView == null) {
        break missingId;
      }

      id = R.id.textViewLayoutInclude;
      FrameLayout textViewLayoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (textViewLayoutInclude == null) {
        break missingId;
      }

      id = R.id.navanalog;
      FrameLayout navanalog = ViewBindings.findChildViewById(rootView, id);
      if (navanalog == null) {
        break missingId;
      }

      id = R.id.previewClockCustomBottomNav;
      LinearLayout previewClockCustomBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (previewClockCustomBottomNav == null) {
        break missingId;
      }

      id = R.id.textBottomPreviewClock;
      MaterialTextView textBottomPreviewClock = ViewBindings.findChildViewById(rootView, id);
      if (textBottomPreviewClock == null) {
        break missingId;
      }

      id = R.id.dateTimeBottomPreviewClock;
      MaterialTextView dateTimeBottomPreviewClock = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeBottomPreviewClock == null) {
        break missingId;
      }

      id = R.id.resizeBottomPreviewClock;
      MaterialTextView resizeBottomPreviewClock = ViewBindings.findChildViewById(rootView, id);
      if (resizeBottomPreviewClock == null) {
        break missingId;
      }

      id = R.id.backgroundBottomPreviewClock;
      MaterialTextView backgroundBottomPreviewClock = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottomPreviewClock == null) {
        break missingId;
      }

      // The last lookup: reaching the return means all twenty-one children were found.
      id = R.id.moreBottomPreviewClock;
      MaterialTextView moreBottomPreviewClock = ViewBindings.findChildViewById(rootView, id);
      if (moreBottomPreviewClock == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentPreviewLiveClockBinding((ConstraintLayout) rootView, rlMain,
          previewImageView, progressBar, customViewContainer, clockView, navClock,
          previewClockCustomToolbar, backButtonPreviewClock, applyButton, lLAddImageContainer,
          viewPagerLayoutInclude, wallpaperRecycler, llTextView, textViewLayoutInclude, navanalog,
          previewClockCustomBottomNav, textBottomPreviewClock, dateTimeBottomPreviewClock,
          resizeBottomPreviewClock, backgroundBottomPreviewClock, moreBottomPreviewClock);
    }
    // Always preceded by a break, so id is one of the twenty-one ids assigned above.
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root narrowed to ConstraintLayout, matching the field type.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
