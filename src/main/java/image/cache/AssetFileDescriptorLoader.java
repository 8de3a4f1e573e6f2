/*
 * Opens a raw resource as an AssetFileDescriptor, where the model is the resource id, and closes
 * that descriptor once it is done with. build wraps the context and this loader in a
 * ContextActionHandler, so the handler it returns uses open and close from here.
 */
package image.cache;

import app.events2.ContextActionHandler;
import app.events2.ItemSelectionListener;
import app.events2.ModelLoader;
import app.events2.ModelLoaderRegistry;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.IOException;

public final class AssetFileDescriptorLoader implements ScrollListener, ItemSelectionListener {
  public final Context context;

  public AssetFileDescriptorLoader(Context context) {
    this.context = context;
  }

  @Override
  public Class getDataClass() {
    return AssetFileDescriptor.class;
  }

  @Override
  public Object open(int modelId, Resources.Theme theme, Resources resources) {
    // The theme is not needed, since the descriptor comes straight from the resources by id.
    return resources.openRawResourceFd(modelId);
  }

  @Override
  public ModelLoader build(ModelLoaderRegistry multiFactory) {
    return new ContextActionHandler(context, this);
  }

  @Override
  public void close(Object data) throws IOException {
    ((AssetFileDescriptor) data).close();
  }
}
