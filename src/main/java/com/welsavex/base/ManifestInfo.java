/*
 * Holds the fields read from a manifest: the package name and three lists that start empty and are
 * filled by the parser.
 */
package com.welsavex.base;

import java.util.ArrayList;
import java.util.List;

/**
 * What AndroidUtils.parseManifest reads from a manifest.
 */
public final class ManifestInfo {

    public final int kind;
    public String packageName;
    public final List permissions = new ArrayList();
    public final List activities = new ArrayList();
    public final List services = new ArrayList();

    public ManifestInfo(int kind) {
        this.kind = kind;
    }
}
