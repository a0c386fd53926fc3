// Stand-in for the tap-target library's TapTarget (the one served takes no support Toolbar): a
// target on a toolbar menu item with its title and description; the look setters are kept for the
// callers and change nothing, since the stand-in's TapTargetSequence shows a plain dialog.
package com.getkeepsafe.taptargetview;

import android.support.v7.widget.Toolbar;

public class TapTarget {
    final Toolbar toolbar;
    final int menuItemId;
    final CharSequence title;
    final CharSequence description;
    private int id = -1;

    private TapTarget(Toolbar toolbar, int menuItemId, CharSequence title, CharSequence description) {
        this.toolbar = toolbar;
        this.menuItemId = menuItemId;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forToolbarMenuItem(Toolbar toolbar, int menuItemId, CharSequence title, CharSequence description) {
        return new TapTarget(toolbar, menuItemId, title, description);
    }

    public TapTarget outerCircleColor(int color) {
        return this;
    }

    public TapTarget textColor(int color) {
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        return this;
    }

    public TapTarget id(int id) {
        this.id = id;
        return this;
    }

    public int id() {
        return id;
    }
}
