/*
 * Abstract holder for an item with two ImageViews and a TextView, plus a static inflate() that
 * builds an instance from the item_add_to_package layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class IconLabelBinding extends NoVariableBinding {
  public static final int VIEW_TAG = 0;

  public final ImageView iconOne;

  public final ImageView imgSelected;

  public final TextView labelText;

  public IconLabelBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView iconOne, ImageView iconTwo, TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.iconOne = iconOne;
    // The parameter iconTwo is kept as imgSelected, so the selection image must be passed second.
    this.imgSelected = iconTwo;
    this.labelText = labelText;
  }

  public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The generic result of DataBindingUtil.inflate is narrowed to IconLabelBinding here; if the
    // layout maps to an unrelated binding class, this fails with ClassCastException.
    return DataBindingUtil.inflate(inflater, com.zenneza.funnyemoji.sticker.mixer.R.layout.item_add_to_package, parent, attachToParent);
  }
}
