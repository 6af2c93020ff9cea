package com.obraren.main.debug;

import com.obraren.debugtools.model.DebugModelItem;

import java.util.Arrays;
import java.util.List;

/**
 * Debug-panel items that clear the account and the web pages' storage.
 */
public class FunctionSwitch {
    public List<DebugModelItem> createItems() {
        return Arrays.asList(new FunctionSwitch$1("清理账户信息"), new FunctionSwitch$2("清理H5存储数据"));
    }
}
