/*
 * Adapts a Kotlin Function as a Sequence; each iterator() call returns a new GeneratorIterator
 * holding this wrapper.
 */
package com.welsavex.base;

import java.util.Iterator;

import kotlin.Function;
import kotlin.sequences.Sequence;

public final class IterableWrapper implements Sequence {
   public final Function source;

   public IterableWrapper(Function source) {
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      return new GeneratorIterator(this);
   }
}
