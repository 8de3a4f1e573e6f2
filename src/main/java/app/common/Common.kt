/*
 * Holds one app-wide mutable set of strings, empty at start and shared by every caller.
 */
package app.common

/** The avatars that the avatar API serves: their files are remote, so opening one needs the network. */
object Common {
    @JvmField
    val LIST_AVATAR = HashSet<String>()
}
