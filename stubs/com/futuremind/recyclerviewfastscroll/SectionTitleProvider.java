// Stand-in for com.futuremind:recyclerviewfastscroll (not served): SectionTitleProvider.
package com.futuremind.recyclerviewfastscroll;

/** Implemented by an adapter to name the section of a position, shown in the scroller's bubble. */
public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
