// Stand-in for the maker's debug-panel library, which is not to be had: a button item.
package com.obraren.debugtools.model.subitem;

import android.content.Context;

import com.obraren.debugtools.model.DebugModelItem;

public class DebugModelItemButtonFac {
    public abstract static class MISettingButton extends DebugModelItem {
        public MISettingButton(String label) {
            super(label);
        }

        public abstract void onClick(Context context);
    }
}
