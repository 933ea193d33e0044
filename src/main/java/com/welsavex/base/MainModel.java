package com.welsavex.base;

/**
 * The model an initializer creates.
 */
public final class MainModel extends BaseModel {
}
