package pool

/**
 * A [SimplePool] whose [acquire] and [release] are synchronized on [lock].
 * For constructor parameter {@code maxPoolSize}, see the superclass constructor.
 */
class SynchronizedPool(maxPoolSize: Int) : SimplePool(maxPoolSize) {

	@JvmField
	val lock = Any()

	/**
	 * Only acquire and release take the lock; addUnchecked and the public pool and size fields do
	 * not.
	 */
	override fun release(instance: Any): Boolean {
		synchronized(lock) { return super.release(instance) }
	}

	override fun acquire(): Any? {
		synchronized(lock) { return super.acquire() }
	}
}
