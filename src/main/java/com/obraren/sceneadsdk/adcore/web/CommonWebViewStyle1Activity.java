package com.obraren.sceneadsdk.adcore.web;

/**
 * The web page in style 1: without title and toolbar.
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
