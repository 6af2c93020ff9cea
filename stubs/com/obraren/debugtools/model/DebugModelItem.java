// Stand-in for the maker's debug-panel library, which is not to be had: an item of the panel.
package com.obraren.debugtools.model;

public abstract class DebugModelItem {
    public final String label;

    protected DebugModelItem(String label) {
        this.label = label;
    }
}
