/*
 * Holds typed references to the root and five children of the bottomsheet_text_style layout: a
 * text input, three recycler lists and a seek bar. inflate builds the tree, looks up the children
 * by id in order and passes them to the constructor, or throws naming the first id not found;
 * getRoot exposes the tree.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

/**
 * Fields are final and set once, so a binding always points at the views of the one tree it was
 * inflated with.
 */
public final class BottomsheetTextStyleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * An EditText in the layout, kept as a TextView because the caller assigns a String to its text,
   * which EditText's Editable text property does not accept from Kotlin.
   */
  public final TextView textClockInput;

  public final RecyclerView boldFontRecyclerView;

  public final RecyclerView textAlignmentRecyclerView;

  public final RecyclerView textColorRecyclerTextBottom;

  /**
   * Only the SeekBar reference is held; this class sets no range or listener on it.
   */
  public final SeekBar resizeSeekbarText;

  /**
   * Performs no null checks; inflate only calls it once every lookup has found its view.
   */
  public BottomsheetTextStyleBinding(ConstraintLayout rootView, TextView textClockInput,
      RecyclerView boldFontRecyclerView, RecyclerView textAlignmentRecyclerView,
      RecyclerView textColorRecyclerTextBottom, SeekBar resizeSeekbarText) {
    this.rootView = rootView;
    this.textClockInput = textClockInput;
    this.boldFontRecyclerView = boldFontRecyclerView;
    this.textAlignmentRecyclerView = textAlignmentRecyclerView;
    this.textColorRecyclerTextBottom = textColorRecyclerTextBottom;
    this.resizeSeekbarText = resizeSeekbarText;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no layout params from a parent apply;
   * the caller hands the root to MyBottomSheet. The first missing child is reported by id.
   */
  public static BottomsheetTextStyleBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottomsheet_text_style, null, false);

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so if textClockInput and
      // resizeSeekbarText were both absent, only textClockInput is reported.
      id = R.id.textClockInput;
      // Found as a TextView; the lookup accepts the EditText in the layout because EditText
      // extends TextView.
      TextView textClockInput = ViewBindings.findChildViewById(rootView, id);
      if (textClockInput == null) {
        break missingId;
      }

      id = R.id.boldFontRecyclerView;
      RecyclerView boldFontRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (boldFontRecyclerView == null) {
        break missingId;
      }

      id = R.id.textAlignmentRecyclerView;
      RecyclerView textAlignmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (textAlignmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.textColorRecyclerTextBottom;
      RecyclerView textColorRecyclerTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (textColorRecyclerTextBottom == null) {
        break missingId;
      }

      id = R.id.resizeSeekbarText;
      SeekBar resizeSeekbarText = ViewBindings.findChildViewById(rootView, id);
      if (resizeSeekbarText == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new BottomsheetTextStyleBinding((ConstraintLayout) rootView, textClockInput,
          boldFontRecyclerView, textAlignmentRecyclerView, textColorRecyclerTextBottom,
          resizeSeekbarText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Same root on every call; the five children above are all inside it.
    return rootView;
  }
}
