/* Stand-in for the User Messaging Platform (see UserMessagingPlatform): a consent step's error. */
package com.google.android.ump;

public final class FormError {
    private final String message;

    /** The code is the SDK's; nothing here reads it. */
    public FormError(int errorCode, String message) {
        // Dropped here; the SDK's FormError returns it from getErrorCode.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
