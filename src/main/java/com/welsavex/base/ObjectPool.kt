/*
 * Fixed-capacity LIFO stack of reusable instances. offer pushes at index size, take pops the top
 * and nulls its slot, and a full pool rejects offers by returning false.
 */
package com.welsavex.base

open class ObjectPool(maxSize: Int) : InstancePool {

  constructor() : this(256)

  val pool: Array<Any?>

  // pointer to the top-of-stack source-of-truth.
  var size = 0

  init {
    require(maxSize > 0) { "The max pool size must be > 0" }
    pool = arrayOfNulls<Any>(maxSize)
  }

  override fun offer(instance: Any): Boolean {
    // The identity scan covers the whole array, so offering the same instance twice throws
    // IllegalStateException.
    check(!pool.any { it === instance }) { "Already in the pool!" }
    if (size < pool.size) {
      pool[size] = instance
      size++
      return true
    }
    return false
  }

  /**
   * Pushes like offer but skips the duplicate check and silently drops the item when the pool is
   * full.
   */
  fun PoolItem.release() {
    run {
      if (size < pool.size) {
        pool[size] = this
        size++
      }
    }
  }

  override fun take(): Any? {
    if (size > 0) {
      return (pool[size - 1] as Any).also {
        pool[size - 1] = null
        size--
      }
    }
    return null
  }
}
