package com.welsavex.base;

/**
 * Loads what a LoaderFactory built it for.
 */
public class Loader {
}
