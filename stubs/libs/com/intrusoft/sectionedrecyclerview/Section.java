// Stand-in for intrusoft's sectioned-recyclerview library (com.intrusoft.sectionedrecyclerview),
// which no registry here serves: a section of a SectionRecyclerViewAdapter and its child items.
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

public interface Section<C> {
    List<C> getChildItems();
}
