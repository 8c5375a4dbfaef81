/*
 * Checks the chapter list screen against the app's bundled PDF notes under Robolectric, by tapping
 * rows of its expandable list and reading the intents it starts. Each test gets a fresh activity
 * and its list from open(). Taps go through tap() so that queued main-thread work runs before
 * anything is checked. pageCount() reads real assets with PDFBox, so a note that fails to parse
 * fails the test. The viewer test depends on the stub PDFView, which reports that same page count
 * to OpenPdf.
 */
package com.zallelin.class12physicsnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zallelin.class12physicsnotes.pair.StringPair;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {
    /**
     * Group 3 holds this chapter: group 0 is "1 & 2" and every later group g is chapter g + 2.
     */
    private static final String CHAPTER_5 = "Chapter 5: Magnetism and Matter";
    private RDSharmaSolutionsForClass10Maths activity;
    private ExpandableListView list;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(RDSharmaSolutionsForClass10Maths.class);
        list = activity.findViewById(R.id.expListView);
    }

    /** Clicks the list row at flatPosition as a tap would, then lays the list out again. */
    private void tap(int flatPosition) {
        list.performItemClick(null, flatPosition, list.getItemIdAtPosition(flatPosition));
        // Idling runs the tasks the click posted to the main thread, so the expansion or the
        // started activity can be seen when the next line runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView row(int flatPosition) {
        // getChildAt counts only the views on screen, so the first visible position is subtracted,
        // and only rows that are laid out can be read.
        return (TextView) list.getChildAt(flatPosition - list.getFirstVisiblePosition());
    }

    /** Counts the pages of a note's asset with PDFBox, closing the asset and the document. */
    private int pageCount(String path) throws IOException {
        // readAllBytes loads the whole asset into memory. Loader.loadPDF throws IOException on
        // data that is not a PDF, and a missing asset throws on open, so either one fails the
        // calling test.
        try (InputStream in = activity.getAssets().open(path);
             PDDocument document = Loader.loadPDF(in.readAllBytes())) {
            return document.getNumberOfPages();
        }
    }

    @Test
    public void listShowsFourteenChaptersThatExpandToTheirNotes() {
        assertEquals(14, list.getExpandableListAdapter().getGroupCount());
        assertEquals(CHAPTER_5, row(3).getText().toString());
        assertEquals(Typeface.BOLD, row(3).getTypeface().getStyle());

        // Before any group is expanded, flat position 3 is group 3 itself. Its two notes then take
        // positions 4 and 5.
        tap(3);
        assertTrue(list.isGroupExpanded(3));
        assertEquals("Ch 5 - Notes 1", row(4).getText().toString());
        assertEquals("Ch 4 & 5 - Notes 2", row(5).getText().toString());
    }

    @Test
    public void tappingANoteOpensItAndTheViewerShowsItsPages() throws Exception {
        tap(3);
        // Position 5 is child 1 of group 3. Its path lies under ch4 although it is listed under
        // chapter 5.
        tap(5);
        Intent note = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenPdf.class.getName(), note.getComponent().getClassName());
        assertEquals("ch4/4.5.notes.part2.pdf", note.getStringExtra("filePath"));
        assertEquals("Ch 4 & 5 - Notes 2", note.getStringExtra("fileDisplayName"));

        // The stub PDFView counts pages with PDFBox, so the expected title is built from the same
        // count.
        OpenPdf viewer = Robolectric.buildActivity(OpenPdf.class, note).setup().get();
        assertEquals("Ch 4 & 5 - Notes 2, Page 1/" + pageCount("ch4/4.5.notes.part2.pdf"), viewer.getTitle().toString());
    }

    @Test
    public void eachChapterHoldsItsOwnNotesAndEveryNoteIsAPdf() throws Exception {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            // For example, group 0 gives "1 & 2", group 1 gives "3" and group 13 gives "15".
            String chapter = group == 0 ? "1 & 2" : String.valueOf(group + 2);
            assertTrue((String) adapter.getGroup(group), ((String) adapter.getGroup(group)).startsWith("Chapter " + chapter + ":"));
            StringPair first = (StringPair) adapter.getChild(group, 0);
            assertEquals("Ch " + chapter + " - Notes 1", first.getSecond());
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                String path = ((StringPair) adapter.getChild(group, child)).getFirst();
                // Each child of each group is opened, not just the first, so every listed path
                // must be a PDF with at least one page.
                assertTrue(path, pageCount(path) > 0);
            }
        }
    }
}
