/*
 * Shows one bundled PDF named by the launching intent, fitting pages to the view width and keeping
 * the title set to the note name and page number. Page changes from the viewer come back through
 * onPageChanged, and a banner ad follows the activity lifecycle.
 */
package com.zallelin.class12physicsnotes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class OpenPdf extends AppCompatActivity implements OnRenderListener, OnPageChangeListener {
    private AdView adView;
    private PDFView pdfView;
    private String displayName = "";
    private String filePath = "";
    private int currentPage = 0;

    public void onInitiallyRendered(int pageCount, float pageWidth, float pageHeight) {
        // Called after the first render, so the document opens scaled to the view width.
        pdfView.fitToWidth();
    }

    public void onPageChanged(int page, int pageCount) {
        this.currentPage = page;
        // The viewer's page is zero-based, so page 2 of 10 shows as "Name, Page 3/10".
        setTitle(String.format("%s, Page %s/%s", displayName, page + 1, pageCount));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_pdf);
        // Both extras come from the chapter list's child click; getExtras returns null for an
        // intent with no extras, which would make this line throw.
        filePath = getIntent().getExtras().getString("filePath");
        displayName = getIntent().getExtras().getString("fileDisplayName");
        setTitle(displayName);
        pdfView = findViewById(R.id.pdfView);
        pdfView.useBestQuality(true);
        // fromAsset reads the path relative to the app's assets folder, e.g.
        // "ch3/3.notes.part1.pdf".
        pdfView.fromAsset(filePath)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(currentPage)
                .onRender(this)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .password("<PDF_PASSWORD>")
                .enableAntialiasing(true)
                .load();
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
