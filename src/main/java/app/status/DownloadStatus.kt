/*
 * The declaration order fixes the ordinals: IDLE 0, LOADING 1, DONE 2, FAILED 3.
 */
package app.status

/** Where the download of the API avatars stands; DONE (ordinal 2) means its file is written. */
enum class DownloadStatus {
    IDLE,
    LOADING,
    DONE,
    FAILED,
}
