package pool

import pooled.Poolable

/**
 * Sets up a simple pool of limited size
 *
 * @param maxPoolSize The max pool size, must be > 0
 */
open class SimplePool(maxPoolSize: Int) : Pool {

	constructor() : this(256)

	init {
		require(maxPoolSize > 0) { "The max pool size must be > 0" }
	}

	@JvmField
	val pool = arrayOfNulls<Any>(maxPoolSize)
	@JvmField
	var size = 0

	/** Adds [instance] to the pool; returns false if the pool is already full. */
	override fun release(instance: Any): Boolean {
		// Check that element is not already in the pool
		for (i in 0 until size) {
			// Membership is checked by identity, so releasing the same instance twice throws
			// IllegalStateException, while an equal but distinct object is accepted.
			check(pool[i] !== instance) { "Already in the pool!" }
		}
		if (size < pool.size) {
			pool[size++] = instance
			return true
		}
		return false
	}

	override fun acquire(): Any? {
		if (size > 0) {
			val instance = pool[--size]
			// The slot is cleared so the pool holds no reference to an instance it has handed out.
			pool[size] = null
			return instance
		}
		return null
	}

	/** Add a released instance to the pool without checking if it already exists in the pool.  */
	fun addUnchecked(poolable: Poolable) {
		// When the pool is full, the instance is silently dropped.
		if (size < pool.size) {
			pool[size++] = poolable
		}
	}
}
