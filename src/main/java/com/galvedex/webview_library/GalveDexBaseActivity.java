/*
 * Declares two no-argument callbacks, closeShow and closeHide, for implementers.
 */
package com.galvedex.webview_library;

public interface GalveDexBaseActivity {

    void closeShow();

    void closeHide();

}
