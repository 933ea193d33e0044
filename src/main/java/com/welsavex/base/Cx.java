package com.welsavex.base;

/**
 * The base of IntermediateBase.
 */
public class Cx {
}
