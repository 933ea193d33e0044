/*
 * Supplies a list of items and creates an object from a Context.
 */
package com.welsavex.base;

import android.content.Context;

import java.util.List;

public interface ItemProvider {
   List getItems();

   Object create(Context context);
}
