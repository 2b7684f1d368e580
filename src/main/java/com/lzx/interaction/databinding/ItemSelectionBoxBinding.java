/*
 * Binds the item_selection_box layout, exposing its root LinearLayout with one EditText and two
 * TextViews. inflate builds the view tree and hands it to bind, which resolves the children in the
 * order et_item_content, tv_item_content, tv_item_name.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ItemSelectionBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemContent;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemName;

  private ItemSelectionBoxBinding(@NonNull LinearLayout rootView, @NonNull EditText etItemContent,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.etItemContent = etItemContent;
    this.tvItemContent = tvItemContent;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards, rather than through LayoutInflater, keeps root as the inflated
    // layout and not the parent, so the cast in bind holds.
    View root = inflater.inflate(R.layout.item_selection_box, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of the labeled block skips the constructor and falls through to the error path.
    // id then names whichever lookup failed first: R.id.tv_item_content if only et_item_content
    // was found.
    missingId: {
      id = R.id.et_item_content;
      EditText etItemContent = ViewBindings.findChildViewById(rootView, id);
      if (etItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root cast assumes rootView is a LinearLayout; any other view type throws
      // ClassCastException here, and only after all three children were found.
      return new ItemSelectionBoxBinding((LinearLayout) rootView, etItemContent, tvItemContent,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
