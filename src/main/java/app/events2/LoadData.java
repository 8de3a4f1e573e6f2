/*
 * Holds what one load needs: a source key, a list of alternate keys and a fetcher, each checked
 * with the null precondition before it is stored.
 */
package app.events2;

import java.util.Collections;
import java.util.List;

import load.Key;
import util.Preconditions;

public final class LoadData {
    public final com.bumptech.glide.load.data.e_2 fetcher;
    public final List alternateKeys;
    public final Key sourceKey;

    public LoadData(Key sourceKey, com.bumptech.glide.load.data.e_2 dataFetcher) {
        // No alternate keys are ever passed in, so every instance gets the shared empty list from
        // Collections.
        List emptyList = Collections.emptyList();
        Preconditions.checkNotNull(sourceKey, "Argument must not be null");
        this.sourceKey = sourceKey;
        Preconditions.checkNotNull(emptyList, "Argument must not be null");
        this.alternateKeys = emptyList;
        Preconditions.checkNotNull(dataFetcher, "Argument must not be null");
        this.fetcher = dataFetcher;
    }
}
