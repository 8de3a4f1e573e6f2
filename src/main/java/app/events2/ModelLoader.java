/*
 * Contract for checking a model and turning it into load data at a requested size.
 */
package app.events2;

import load.Options;

public interface ModelLoader {
    LoadData buildLoadData(Object obj, int width, int height, Options options);

    boolean handles(Object obj);
}
