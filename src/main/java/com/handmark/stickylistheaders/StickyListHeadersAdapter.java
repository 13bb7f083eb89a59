package com.handmark.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * The adapter used by StickyListHeaders. It must implement this interface to work with StickyListHeaders
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * Get a View that displays the header data at the specified position in the data set. You can
     * either create a View manually or inflate it from an XML layout file. When the View is inflated, the parent View
     * (GridView, ListView...) will apply layout parameters on the View for you.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Get the header id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose header id we
     *                 want.
     * @return The id of the header at the specified position.
     */
    long getHeaderId(int position);
}
