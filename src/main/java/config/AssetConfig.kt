/*
 * Lists the file names that, found first in a part folder, mark that folder as holding its items
 * directly.
 */
package config

/**
 * A part folder whose first entry is one of these files holds its items directly; any other
 * part folder holds one folder per colour.
 */
object AssetConfig {
    val plainLayerNames = listOf("1.png", "1.webp", "1.jpg")
}
