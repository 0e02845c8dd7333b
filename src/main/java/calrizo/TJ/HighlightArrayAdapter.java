/*
 * List adapter that shows every string it holds. While a search text is set, it draws the first
 * case-insensitive match inside each row in bold blue. Filtering never removes items.
 * performFiltering takes a snapshot of the list on first use, records the lowercased query in
 * mSearchText, and returns a full copy. publishResults swaps that copy in and refreshes the list,
 * and getView then applies the highlight.
 */
package calrizo.tj;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HighlightArrayAdapter extends ArrayAdapter<String> {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final int mResource;
    /**
     * Starts as the caller's list object itself. After each filter run it is replaced by the
     * result list.
     */
    private List<String> mObjects;
    /**
     * Null until the first filter run. After that it is the fixed snapshot that every result is
     * copied from, so items added to the caller's list later do not show after filtering.
     */
    private ArrayList<String> mOriginalValues;
    private HighlightArrayAdapter.ArrayFilter mFilter;
    /**
     * The lowercased query set by the filter. When it is null or empty, rows are shown without a
     * highlight.
     */
    private String mSearchText;
    /**
     * 0 means the root of the inflated layout is itself the TextView.
     */
    private int mFieldId;
    private final Object mLock;

    public HighlightArrayAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);

        this.mFieldId = 0;
        this.mLock = new Object();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mResource = resource;
        this.mObjects = objects;
        this.mFieldId = textViewResourceId;
    }

    public Context getContext() {
        return this.mContext;
    }

    /**
     * Count, item and position are read from mObjects, which the filter replaces, instead of the
     * list held by the superclass.
     */
    public int getCount() {
        return this.mObjects.size();
    }

    public String getItem(int position) {
        return this.mObjects.get(position);
    }

    public int getPosition(String item) {
        return this.mObjects.indexOf(item);
    }

    public Filter getFilter() {
        if (this.mFilter == null) {
            this.mFilter = new HighlightArrayAdapter.ArrayFilter();
        }

        return this.mFilter;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.mInflater.inflate(this.mResource, parent, false);
        }

        TextView text;
        try {
            if (this.mFieldId == 0) {
                text = (TextView)convertView;
            } else {
                text = convertView.findViewById(this.mFieldId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }

        text.setText(this.getItem(position));
        String fullText = this.getItem(position);
        if (this.mSearchText == null || this.mSearchText.isEmpty()) {
            text.setText(fullText);
            return convertView;
        }

        String fullTextLowCase = fullText.toLowerCase(Locale.US);
        String searchTextLowCase = this.mSearchText.toLowerCase(Locale.US);
        // Only the first occurrence is marked. The span length is taken from mSearchText, so a row
        // "Hello World" with query "wor" gets index 6 and a span from 6 to 9 covering "Wor".
        int spanIndex = fullTextLowCase.indexOf(searchTextLowCase);
        int spanEnd = spanIndex + this.mSearchText.length();
        if (spanIndex != -1) {
            Spannable spannable = new SpannableString(fullText);
            // A single empty state set matches every view state, so the highlight is always blue.
            int[][] states = new int[][]{new int[0]};
            int[] colors = new int[]{Color.BLUE};
            ColorStateList myList = new ColorStateList(states, colors);
            // Bold; size -1 keeps the current text size.
            TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, myList, null);
            // SPAN_EXCLUSIVE_EXCLUSIVE, so typed text at either edge is not coloured.
            spannable.setSpan(highlightSpan, spanIndex, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(spannable);
        } else {
            text.setText(fullText);
        }

        return convertView;
    }

    private class ArrayFilter extends Filter {
        private ArrayFilter() {
        }

        /**
         * Filter runs this on a worker thread. The snapshot and the copies are taken under mLock
         * so they do not interleave with each other.
         */
        protected Filter.FilterResults performFiltering(CharSequence prefix) {
            Filter.FilterResults results = new Filter.FilterResults();
            if (HighlightArrayAdapter.this.mOriginalValues == null) {
                synchronized(HighlightArrayAdapter.this.mLock) {
                    HighlightArrayAdapter.this.mOriginalValues = new ArrayList(HighlightArrayAdapter.this.mObjects);
                }
            }

            if (prefix != null && prefix.length() != 0) {
                String prefixString = prefix.toString().toLowerCase();
                // Written here on the worker thread and read by getView on the main thread after
                // publishResults.
                HighlightArrayAdapter.this.mSearchText = prefixString;
                ArrayList values;
                synchronized(HighlightArrayAdapter.this.mLock) {
                    values = new ArrayList(HighlightArrayAdapter.this.mOriginalValues);
                }

                int count = values.size();
                ArrayList<String> newValues = new ArrayList();

                // All items are kept; the search text is only used for highlighting
                for(int i = 0; i < count; ++i) {
                    String value = (String)values.get(i);
                    newValues.add(value);
                }

                results.values = newValues;
                results.count = newValues.size();
            } else {
                // An empty query restores the full list and clears the highlight.
                HighlightArrayAdapter.this.mSearchText = null;
                synchronized(HighlightArrayAdapter.this.mLock) {
                    ArrayList<String> list = new ArrayList(HighlightArrayAdapter.this.mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            }

            return results;
        }

        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Replaces the backing list. An empty result calls notifyDataSetInvalidated instead of
            // notifyDataSetChanged.
            HighlightArrayAdapter.this.mObjects = (List)results.values;
            if (results.count > 0) {
                HighlightArrayAdapter.this.notifyDataSetChanged();
            } else {
                HighlightArrayAdapter.this.notifyDataSetInvalidated();
            }

        }
    }
}
