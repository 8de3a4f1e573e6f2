// The case of DataBinderMapperImpl.getDataBinder (with its import and layout id) whose binding is
// not in the build yet: item_banner. It goes back into DataBinderMapperImpl when its screen comes
// in.
import app.databinding.ItemBannerBinding;
    /**
     * Index 31 must match the case label below that builds the binding.
     */
    layoutIdToIndex.put(R.layout.item_banner, 31);
        case  31: {
          if("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBinding(view);
          }
          // Any other tag, null included, fails here with the received tag in the message.
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
