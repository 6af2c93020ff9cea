// Stand-in for the maker's debug-panel library, which is not to be had: an item of the panel.
package com.obraren.debugtools.model;

public abstract class DebugModelItem {
    private final String mLabel;

    protected DebugModelItem(String label) {
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
