/*
 * Chooses the avatar API's base URLs.
 */
package remote

/**
 * The avatar API's hosts, placeholders; the system property avatar.api points both at one server
 * (the stand-in on this machine).
 */
object ApiUrls {
    /**
     * Each value is read once, on first access, and a set avatar.api property replaces both
     * defaults.
     */
    val primaryBaseUrl = lazy { System.getProperty("avatar.api", "http://avatar-api.example/") }
    val secondaryBaseUrl = lazy { System.getProperty("avatar.api", "https://avatar-api-backup.example/") }
}
