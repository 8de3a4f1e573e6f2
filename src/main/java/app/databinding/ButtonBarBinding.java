/*
 * Holds the views of a screen with four LinearLayoutCompat buttons, a FrameLayout, a RecyclerView
 * and a nested binding for an included layout, and passes the root up to SimpleBinding. Unlike
 * most holders here it is concrete and is built directly from views the caller has already found.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class ButtonBarBinding extends SimpleBinding {
  /**
   * One entry maps the toolbar id to slot 1; the map is static, so every instance shares it.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(com.zenneza.funnyemoji.sticker.mixer.R.id.toolbar, 1);
  }

  public final LinearLayoutCompat btnDownload;

  public final LinearLayoutCompat btnTelegram;

  public final LinearLayoutCompat btnWhatsapp;

  public final LinearLayoutCompat buttonFour;

  public final FrameLayout frameLayout;

  public final RecyclerView recyclerList;

  public final IncludedLayoutBinding includedLayout;

  public ButtonBarBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayoutCompat btnDownload, LinearLayoutCompat btnTelegram,
      LinearLayoutCompat btnWhatsapp, LinearLayoutCompat buttonFour,
      FrameLayout frameLayout, RecyclerView recyclerList,
      IncludedLayoutBinding includedLayout) {
    // Only the component and root go to the superclass; each child view is kept here in a public
    // final field.
    super(_bindingComponent, _root);
    this.btnDownload = btnDownload;
    this.btnTelegram = btnTelegram;
    this.btnWhatsapp = btnWhatsapp;
    this.buttonFour = buttonFour;
    this.frameLayout = frameLayout;
    this.recyclerList = recyclerList;
    this.includedLayout = includedLayout;
  }
}
