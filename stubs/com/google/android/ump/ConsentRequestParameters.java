/* Stand-in for the User Messaging Platform (see UserMessagingPlatform): no parameters are used. */
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
