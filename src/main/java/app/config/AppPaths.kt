/*
 * Each path piece is a Lazy, so callers read .value; the root is taken from ApiUrls.primaryBaseUrl
 * on first read, and the others are fixed strings.
 */
package app.config

import remote.ApiUrls

/** Where the avatar API keeps an avatar's files: <root><packages>/<name>/<avatar> and its parts. */
object AppPaths {
    val rootDir = lazy { ApiUrls.primaryBaseUrl.value }
    val packagesFolder = lazy { "packages" }
    val assetSuffix = lazy { "avatar.png" }
    val layersFolder = lazy { "nav.png" }
    val fileSuffix = lazy { ".png" }
}
