/*
 * DEFAULT wraps MapRegistry.defaultMap once, when the interface is initialized; implementers
 * supply their own map().
 */
package com.welsavex.base;

import java.util.Map;

public interface MapHolder {
   MapWrapper DEFAULT = createDefault();

   static MapWrapper createDefault() {
      Object registry = MapRegistry.defaultMap;
      Map map = MapRegistry.defaultMap;
      return new MapWrapper(map);
   }

   Map map();
}
