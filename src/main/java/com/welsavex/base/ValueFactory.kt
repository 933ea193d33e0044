package com.welsavex.base

/**
 * Builds a value on demand; as a function it can back a Kotlin lazy.
 */
interface ValueFactory : () -> Any? {
  /**
   * invoke forwards here, so only create needs implementing.
   */
  fun create(): Any?

  override fun invoke(): Any? = create()
}
