// The cases of DataBinderMapperImpl.getDataBinder (and their imports and layout ids) whose binding
// classes or layouts are not in the build yet: activity_create, activity_interact, the main,
// mixer, package detail, success and suggestion screens, item_banner, item_suggest and the
// package dialogs. They go back into DataBinderMapperImpl as those screens come in.
import app.databinding.ActivitySuggestBinding;
import app.databinding.BsNewPackageBinding;
import app.databinding.EmojiMixerBinding;
import app.databinding.ItemBannerBinding;
    layoutIdToIndex.put(R.layout.item_banner, 31);
        case  1: {
          if("layout/activity_create_0".equals(tag)) {
            // For this layout the binding's constructor takes the root view alone, and no child
            // lookups or tag clearing happen in this method.
            return new EmojiMixerBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_create is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_suggest_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 11, null, ActivitySuggestBinding.viewsWithIds);
            LinearLayoutCompat compat7 = (LinearLayoutCompat) bindings[7];
            LinearLayoutCompat compat3 = (LinearLayoutCompat) bindings[3];
            LinearLayoutCompat compat5 = (LinearLayoutCompat) bindings[5];
            LinearLayoutCompat compat2 = (LinearLayoutCompat) bindings[2];
            FrameLayout frame10 = (FrameLayout) bindings[10];
            RecyclerView recycler9 = (RecyclerView) bindings[9];
            Object included = bindings[1];
            IncludedLayoutBinding included1 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
            TextView text8 = (TextView) bindings[8];
            TextView text4 = (TextView) bindings[4];
            TextView text6 = (TextView) bindings[6];
            ActivitySuggestBinding binding = new ActivitySuggestBinding(null, view, compat7, compat3, compat5, frame10, recycler9, included1, text8, text4, text6);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.DataBinderMapperImpl.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/bs_new_package_0".equals(tag)) {
            Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(view, 6, null, BsNewPackageBinding.viewsWithIds);
            TextView text4 = (TextView) bindings[4];
            ImageView image1 = (ImageView) bindings[1];
            TextView text5 = (TextView) bindings[5];
            EditText edit3 = (EditText) bindings[3];
            // The root slot itself is passed to the binding as its root layout, so its cast to
            // ConstraintLayout is required, not just its tag clearing.
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            TextView text2 = (TextView) bindings[2];
            BsNewPackageBinding binding = new BsNewPackageBinding(null, view, text4, image1, text5, edit3, layout0, text2);
            binding.dirtyFlags = -1L;
            // Unlike most cases, this one does not call setRootTag. The binding is instead stored
            // under a keyed tag on the root view.
            binding.rootLayout.setTag(null);
            // keep the binding on the root view
            view.setTag(2131296545, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for bs_new_package is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
