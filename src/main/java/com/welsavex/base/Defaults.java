/*
 * Holds NONE, a constant 0 assigned in the static initializer.
 */
package com.welsavex.base;

public abstract class Defaults {
   public static final int NONE;

   static {
      NONE = 0;
      System.getProperty("line.separator");
   }
}
