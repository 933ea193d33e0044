package com.welsavex.base

import java.util.NoSuchElementException
import kotlin.random.Random

class GeneratorIterator(val source: IterableWrapper) : Iterator<Any> {

  /**
   * Returns the next element in the iteration.
   */
  override operator fun next(): Any {
    // A pending element is computed lazily, so next() works without a prior hasNext() call.
    if (state < 0) {
      computeNext()
    }

    if (state == 0) {
      throw NoSuchElementException()
    }

    // After an element is taken, state becomes -1 so the next call derives a new value from this
    // one.
    val result = value!!
    state = -1
    return result
  }

  /**
   * Returns `true` if the iteration has more elements.
   */
  override operator fun hasNext(): Boolean {
    if (state < 0) {
      computeNext()
    }

    // computeNext always sets state to 1, so the iteration never ends on its own.
    return state == 1
  }

  var value: Any? = null

  // -2 before the first element, -1 after an element was taken, 1 while an element is ready
  var state = -2

  // the first value is random, each later one is derived from the previous value
  fun computeNext() {
    // nextInt(0x7fff0000) yields 0 to 0x7ffeffff. Adding 0x10000 gives 0x10000 to 0x7fffffff, so
    // the first value is always positive and cannot overflow.
    value =
        if (state == -2) Random.nextInt(0x7fff0000) + 0x00010000
        else (source.source as (Any) -> Any).invoke(value!!)
    state = 1
  }
}
