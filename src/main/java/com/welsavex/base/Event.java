package com.welsavex.base;

/**
 * The event type of Source.onEvent (AndroidUtils' copied RxJava code).
 */
public class Event {
}
