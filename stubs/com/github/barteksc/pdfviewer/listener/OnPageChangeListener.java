// Stand-in for the PDF viewer's listener, called when the shown page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
