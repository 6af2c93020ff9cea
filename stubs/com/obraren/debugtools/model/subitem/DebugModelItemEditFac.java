// Stand-in for the maker's debug-panel library, which is not to be had: an item with a text field.
package com.obraren.debugtools.model.subitem;

import android.content.Context;

import com.obraren.debugtools.model.DebugModelItem;

public class DebugModelItemEditFac {
    public static class DebugModelItemEdit {
        public abstract static class JumpTestISettingEdit extends DebugModelItem {
            private final String mDefaultValue;

            public JumpTestISettingEdit(String label, String summary, String title, String defaultValue) {
                super(label);
                mDefaultValue = defaultValue;
            }

            /**
             * Takes the typed value; false when it is refused.
             */
            public abstract boolean onChangeValue(Context context, String newValue);

            public String defaultValue() {
                return mDefaultValue;
            }
        }
    }
}
