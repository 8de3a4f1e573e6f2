// The cases of DataBinderMapperImpl.getDataBinder (and their imports and layout ids) whose binding
// classes or layouts are not in the build yet: activity_create, activity_interact, the main,
// mixer, package detail, success and suggestion screens, item_banner, item_suggest and the
// package dialogs. They go back into DataBinderMapperImpl as those screens come in.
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
        case  31: {
          if("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
