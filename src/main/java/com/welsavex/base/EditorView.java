package com.welsavex.base;

/**
 * The editor screen as its presenter sees it.
 */
public interface EditorView {
}
