/*
 * Feeds an ExpandableListView with one group row per chapter title and one child row per note
 * pair. Group positions index the title list, and child positions index the list that the map
 * holds under that title, so the same title string links both collections. Rows reuse the view the
 * list hands back and inflate a fresh layout only when none is given.
 */
package com.zallelin.class12physicsnotes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zallelin.class12physicsnotes.pair.StringPair;

import java.util.HashMap;
import java.util.List;

/**
 * IDs are plain positions, so they hold only while the title list and each note list keep their
 * order; hasStableIds returning false tells the list not to rely on them across data changes.
 */
public class ChapterListAdapter extends BaseExpandableListAdapter {
    @Override
    public boolean hasStableIds() {
        return false;
    }
    private Context context;
    private List<String> groups;
    private HashMap<String, List<StringPair>> notesByChapter;

    public ChapterListAdapter(Context context, List<String> groups, HashMap<String, List<StringPair>> notesByChapter) {
        this.context = context;
        this.groups = groups;
        this.notesByChapter = notesByChapter;
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Every title in the list needs a matching key in the map; a missing key makes get return
        // null and this call throw.
        return this.notesByChapter.get(this.groups.get(groupPosition)).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Only the second string of the pair, the display name, is shown; the first, an asset
        // path, is read by the activity's child click handler.
        final String childText = ((StringPair) getChild(groupPosition, childPosition)).getSecond();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = convertView.findViewById(R.id.lblListItem);

        txtListChild.setText(childText);
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return this.notesByChapter.get(this.groups.get(groupPosition)).size();
    }

    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    public int getGroupCount() {
        return this.groups.size();
    }


    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        // Bold is set on every bind, so a recycled header view always carries the same style.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

}
