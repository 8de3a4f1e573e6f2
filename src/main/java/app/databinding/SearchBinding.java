/*
 * Abstract holder for a search screen: an EditText input, an empty-state ConstraintLayout, a
 * shimmer placeholder, a result RecyclerView, a back view and an included-layout binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.DataBindingComponent;

public abstract class SearchBinding extends NoVariableBinding {
  public final EditText searchInput;

  public final ConstraintLayout layoutEmpty;

  public final ShimmerFrameLayout layoutShimmer;

  public final RecyclerView rcv;

  public final View backButton;

  public final IncludedLayoutBinding includedLayout;

  public SearchBinding(DataBindingComponent _bindingComponent, View _root, EditText searchInput,
      ConstraintLayout container, ShimmerFrameLayout shimmerLayout, RecyclerView suggestList,
      IncludedLayoutBinding includedLayout, View backButton) {
    super(_bindingComponent, _root, 0);
    this.searchInput = searchInput;
    // Some parameters are renamed when stored: container becomes layoutEmpty, shimmerLayout
    // becomes layoutShimmer and suggestList becomes rcv.
    this.layoutEmpty = container;
    this.layoutShimmer = shimmerLayout;
    this.rcv = suggestList;
    this.backButton = backButton;
    this.includedLayout = includedLayout;
  }
}
