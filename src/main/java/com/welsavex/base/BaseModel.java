package com.welsavex.base;

/**
 * A model that TaskHolder creates.
 */
public class BaseModel {
}
