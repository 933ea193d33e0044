/*
 * Declares an abstract class that adds nothing to the class it extends.
 */
package com.welsavex.base;

public abstract class IntermediateBase extends Cx {}
