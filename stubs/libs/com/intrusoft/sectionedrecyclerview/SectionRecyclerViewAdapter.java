// Stand-in for intrusoft's sectioned-recyclerview library (com.intrusoft.sectionedrecyclerview),
// which no registry here serves. A RecyclerView adapter that shows each section as a header row
// followed by one row per child item.
package com.intrusoft.sectionedrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C, SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    protected final Context context;
    private final List<S> sectionItemList;
    /**
     * One entry per row: the section index, and the child index or -1 for the section header.
     */
    private final List<int[]> rows = new ArrayList<>();

    public SectionRecyclerViewAdapter(Context context, List<S> sectionItemList) {
        this.context = context;
        this.sectionItemList = sectionItemList;
        buildRows();
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int sectionPosition, int childPosition, C child);

    private void buildRows() {
        rows.clear();
        if (sectionItemList == null) {
            return;
        }
        for (int s = 0; s < sectionItemList.size(); s++) {
            rows.add(new int[]{s, -1});
            List<C> children = sectionItemList.get(s).getChildItems();
            if (children != null) {
                for (int c = 0; c < children.size(); c++) {
                    rows.add(new int[]{s, c});
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SECTION) {
            return onCreateSectionViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] row = rows.get(position);
        S section = sectionItemList.get(row[0]);
        if (row[1] < 0) {
            onBindSectionViewHolder((SVH) holder, row[0], section);
        } else {
            onBindChildViewHolder((CVH) holder, row[0], row[1], section.getChildItems().get(row[1]));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
