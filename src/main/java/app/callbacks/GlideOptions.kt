package app.callbacks

import com.bumptech.glide.RequestBuilder

/** The release build's name for the layer loads' option: the new image replaces the old at once. */
fun <T> RequestBuilder<T>.f(): RequestBuilder<T> = dontAnimate()
