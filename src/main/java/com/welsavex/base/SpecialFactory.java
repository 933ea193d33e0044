package com.welsavex.base;

/**
 * A ModelFactory that wants to hear when a kept model is handed out again.
 */
public interface SpecialFactory extends ModelFactory {
}
