/*
 * Backs a ListView of search results with two lists. StudentList keeps every scored file as it was
 * passed in. StudentListTemp is the list that getCount, getItem and getView read. Until a filter
 * runs, both fields refer to the same list. Calling getFilter().filter(...) builds a new list in
 * Filter's worker step, ignoring the constraint. publishResults then swaps that list in on the UI
 * thread and sets SearchSQLiteActivity.END_LOAD.
 */
package calrizo.tj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import calrizo.TJ.R;

/**
 * Rows of file name and score. The filter keeps the files that scored above 0, highest first, in
 * StudentListTemp, and tells SearchSQLiteActivity through END_LOAD that the results are shown.
 */
public class ListAdapter extends ArrayAdapter<Student> {
    private final ArrayList<Student> StudentList;
    /**
     * Package-private, and replaced rather than changed by publishResults. Because the constructor
     * aliases it to StudentList, the adapter shows every row before the first filter, zero scores
     * included.
     */
    ArrayList<Student> StudentListTemp;
    private final int resource;

    public ListAdapter(Context context, int resource, ArrayList<Student> StudentList) {
        super(context, resource, StudentList);
        this.resource = resource;
        this.StudentList = StudentList;
        this.StudentListTemp = StudentList;
    }

    @Override
    public int getCount() {
        return StudentListTemp.size();
    }

    @Override
    public Student getItem(int position) {
        return StudentListTemp.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        Student student = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(student.getNumber());
        ((TextView) convertView.findViewById(R.id.txt1)).setText(String.valueOf(student.getScore()));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<Student> found = new ArrayList<>();
                for (Student student : StudentList) {
                    if (student.getScore() > 0) found.add(student);
                }
                // Sorts in descending order by subtracting scores. For a score of 7 and a score of
                // 12, the comparator returns 12 - 7 = 5 for (7, 12), so 12 comes first. List.sort
                // is stable, so tied files keep their input order.
                found.sort((a, b) -> b.getScore() - a.getScore());
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                StudentListTemp = (ArrayList<Student>) results.values;
                notifyDataSetChanged();
                SearchSQLiteActivity.END_LOAD = 1;
            }
        };
    }
}
