/*
 * Lists chapters as expandable groups whose children are note PDFs, and opens the chosen note in
 * the PDF viewer. loadChapters builds the title list and a map from each title to its note pairs
 * before the adapter is made, since the adapter and the child click handler both read these two
 * collections by position. Each pair holds an asset path first and a display name second. A banner
 * ad loads at start and follows the pause, resume and destroy lifecycle.
 */
package com.zallelin.class12physicsnotes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.zallelin.class12physicsnotes.pair.StringPair;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Started from MainActivity.methodStart, either directly or when its interstitial closes.
 */
public class RDSharmaSolutionsForClass10Maths extends AppCompatActivity {
    private AdView adView;
    private ExpandableListView expListView;
    /**
     * Fixes group order: group position n shows the title at index n, and that title string is
     * also the map key.
     */
    private List<String> chapterTitles = null;
    /**
     * Keyed by title string, so two identical titles would share one entry and the map would hold
     * fewer lists than there are groups.
     */
    private HashMap<String, List<StringPair>> chapterNotes = null;
    private ChapterListAdapter adapter;

    /**
     * Rebuilds both collections from scratch, so calling it again replaces rather than appends.
     */
    private void loadChapters() {
        chapterTitles = new ArrayList<>();
        chapterNotes = new HashMap<>();
        // Here there are in total 15 chapters of XII class physics
        chapterTitles.add("Chapter 1 & 2: Electric Charges and Fields, Electrostatic Potential and Capacitance");
        chapterTitles.add("Chapter 3: Current Electricity");
        chapterTitles.add("Chapter 4: Moving Charges and Magnetism");
        chapterTitles.add("Chapter 5: Magnetism and Matter");
        chapterTitles.add("Chapter 6: Electromagnetic Induction");
        chapterTitles.add("Chapter 7: Alternating Current");
        chapterTitles.add("Chapter 8: Electromagnetic Waves");
        chapterTitles.add("Chapter 9: Ray Optics and Optical Instruments");
        chapterTitles.add("Chapter 10: Wave Optics");
        chapterTitles.add("Chapter 11: Dual Nature of Radiation and Matter");
        chapterTitles.add("Chapter 12: Atoms");
        chapterTitles.add("Chapter 13: Nuclei");
        chapterTitles.add("Chapter 14: Semiconductor Electronics: Materials, Devices Simple Circuits");
        chapterTitles.add("Chapter 15: Communication System");

        List<StringPair> ch1and2NotesNames = new ArrayList<>();
        ch1and2NotesNames.add(new StringPair("ch1/1.2.notes.part1.pdf", "Ch 1 & 2 - Notes 1"));
        ch1and2NotesNames.add(new StringPair("ch1/1.2.notes.part2.pdf", "Ch 1 & 2 - Notes 2"));

        List<StringPair> ch3NotesNames = new ArrayList<>();
        ch3NotesNames.add(new StringPair("ch3/3.notes.part1.pdf", "Ch 3 - Notes 1"));
        ch3NotesNames.add(new StringPair("ch3/3.notes.part2.pdf", "Ch 3 - Notes 2"));

        List<StringPair> ch4NotesNames = new ArrayList<>();
        ch4NotesNames.add(new StringPair("ch4/4.notes.part1.pdf", "Ch 4 - Notes 1"));
        // A combined part-two file for chapters 4 and 5 is listed under both chapters with the
        // same path and name; the pairs for 6 and 7, 9 and 10, and 12 and 13 follow the same
        // pattern.
        ch4NotesNames.add(new StringPair("ch4/4.5.notes.part2.pdf", "Ch 4 & 5 - Notes 2"));

        List<StringPair> ch5NotesNames = new ArrayList<>();
        ch5NotesNames.add(new StringPair("ch5/5.notes.part1.pdf", "Ch 5 - Notes 1"));
        ch5NotesNames.add(new StringPair("ch4/4.5.notes.part2.pdf", "Ch 4 & 5 - Notes 2"));

        List<StringPair> ch6NotesNames = new ArrayList<>();
        ch6NotesNames.add(new StringPair("ch6/6.notes.part1.pdf", "Ch 6 - Notes 1"));
        ch6NotesNames.add(new StringPair("ch6/6.7.notes.part2.pdf", "Ch 6 & 7 - Notes 2"));

        List<StringPair> ch7NotesNames = new ArrayList<>();
        ch7NotesNames.add(new StringPair("ch7/7.notes.part1.pdf", "Ch 7 - Notes 1"));
        ch7NotesNames.add(new StringPair("ch6/6.7.notes.part2.pdf", "Ch 6 & 7 - Notes 2"));

        List<StringPair> ch8NotesNames = new ArrayList<>();
        ch8NotesNames.add(new StringPair("ch8/8.notes.part1.pdf", "Ch 8 - Notes 1"));
        ch8NotesNames.add(new StringPair("ch8/8.notes.part2.pdf", "Ch 8 - Notes 2"));

        List<StringPair> ch9NotesNames = new ArrayList<>();
        ch9NotesNames.add(new StringPair("ch9/9.notes.part1.pdf", "Ch 9 - Notes 1"));
        ch9NotesNames.add(new StringPair("ch9/9.10.notes.part2.pdf", "Ch 9 & 10 - Notes 2"));

        List<StringPair> ch10NotesNames = new ArrayList<>();
        ch10NotesNames.add(new StringPair("ch10/10.notes.part1.pdf", "Ch 10 - Notes 1"));
        ch10NotesNames.add(new StringPair("ch9/9.10.notes.part2.pdf", "Ch 9 & 10 - Notes 2"));

        List<StringPair> ch11NotesNames = new ArrayList<>();
        ch11NotesNames.add(new StringPair("ch11/11.notes.part1.pdf", "Ch 11 - Notes 1"));
        ch11NotesNames.add(new StringPair("ch11/11.notes.part2.pdf", "Ch 11 - Notes 2"));

        List<StringPair> ch12NotesNames = new ArrayList<>();
        ch12NotesNames.add(new StringPair("ch12/12.notes.part1.pdf", "Ch 12 - Notes 1"));
        ch12NotesNames.add(new StringPair("ch12/12.13.notes.part2.pdf", "Ch 12 & 13 - Notes 2"));

        List<StringPair> ch13NotesNames = new ArrayList<>();
        ch13NotesNames.add(new StringPair("ch13/13.notes.part1.pdf", "Ch 13 - Notes 1"));
        ch13NotesNames.add(new StringPair("ch12/12.13.notes.part2.pdf", "Ch 12 & 13 - Notes 2"));

        List<StringPair> ch14NotesNames = new ArrayList<>();
        ch14NotesNames.add(new StringPair("ch14/14.notes.part1.pdf", "Ch 14 - Notes 1"));
        ch14NotesNames.add(new StringPair("ch14/14.notes.part2.pdf", "Ch 14 - Notes 2"));

        List<StringPair> ch15NotesNames = new ArrayList<>();
        ch15NotesNames.add(new StringPair("ch15/15.notes.part1.pdf", "Ch 15 - Notes 1"));
        ch15NotesNames.add(new StringPair("ch15/15.notes.part2.pdf", "Ch 15 - Notes 2"));

        // Keys are read back from chapterTitles, so a title can be reworded above without touching
        // these lines; each index must match the list built for that chapter, e.g. index 3 is
        // "Chapter 5: Magnetism and Matter" and maps to ch5NotesNames.
        chapterNotes.put(chapterTitles.get(0), ch1and2NotesNames);
        chapterNotes.put(chapterTitles.get(1), ch3NotesNames);
        chapterNotes.put(chapterTitles.get(2), ch4NotesNames);
        chapterNotes.put(chapterTitles.get(3), ch5NotesNames);
        chapterNotes.put(chapterTitles.get(4), ch6NotesNames);
        chapterNotes.put(chapterTitles.get(5), ch7NotesNames);
        chapterNotes.put(chapterTitles.get(6), ch8NotesNames);
        chapterNotes.put(chapterTitles.get(7), ch9NotesNames);
        chapterNotes.put(chapterTitles.get(8), ch10NotesNames);
        chapterNotes.put(chapterTitles.get(9), ch11NotesNames);
        chapterNotes.put(chapterTitles.get(10), ch12NotesNames);
        chapterNotes.put(chapterTitles.get(11), ch13NotesNames);
        chapterNotes.put(chapterTitles.get(12), ch14NotesNames);
        chapterNotes.put(chapterTitles.get(13), ch15NotesNames);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //In below line we are setting content view to activity
        setContentView(R.layout.rdsharma_solutions_for_class_10_maths);
        //In below line we are initializing our AdView and initializing ad request
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        expListView = findViewById(R.id.expListView);
        // Must run before the adapter is built, since the adapter keeps these two collections in
        // its fields and reads them whenever rows are drawn.
        loadChapters();
        adapter = new ChapterListAdapter(this, chapterTitles, chapterNotes);
        expListView.setAdapter(adapter);

        // The listeners are local classes, so they can read this activity's chapterTitles and
        // chapterNotes directly.
        class GroupClickListener implements ExpandableListView.OnGroupClickListener {

            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false lets the list apply its default expand or collapse when a header
                // is tapped.
                return false;
            }
        }

        expListView.setOnGroupClickListener(new GroupClickListener());

        // Listview Group expanded listeners
        class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
            /**
             * The expand and collapse listeners do nothing; expansion is handled by the list
             * itself.
             */
            public void onGroupExpand(int groupPosition) {
            }
        }

        expListView.setOnGroupExpandListener(new GroupExpandListener());

        // Listview Group collapsed listener
        class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

            public void onGroupCollapse(int groupPosition) {
            }
        }

        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new GroupCollapseListener());

        // Listview on child click listener
        class ChildClickListener implements ExpandableListView.OnChildClickListener {

            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent viewPdf = new Intent();
                // Looks up the same pair the adapter showed, by group then child position; e.g.
                // group 3, child 1 gives path "ch4/4.5.notes.part2.pdf" and name "Ch 4 & 5 - Notes
                // 2".
                viewPdf.setClass(getApplicationContext(), OpenPdf.class).putExtra("filePath", chapterNotes.get(chapterTitles.get(groupPosition)).get(childPosition).getFirst());
                // Both extras go on the one intent, and OpenPdf reads them under exactly these
                // keys.
                viewPdf.setClass(getApplicationContext(), OpenPdf.class).putExtra("fileDisplayName", chapterNotes.get(chapterTitles.get(groupPosition)).get(childPosition).getSecond());
                // Launch new intent.
                startActivity(viewPdf);
                // Returning false leaves the click unconsumed, so the list may still apply its
                // default child click handling.
                return false;
            }
        }

        expListView.setOnChildClickListener(new ChildClickListener());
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
            // The banner is handled as on the other screens: paused before super.onPause, resumed
            // after super.onResume, destroyed before super.onDestroy.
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
