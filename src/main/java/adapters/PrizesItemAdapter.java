/*
 * Feeds a list of Prize objects to a ListView, one prize_row per prize. The ListView asks getCount
 * for the size, then calls getView per position; getView reuses a recycled row when it gets one
 * and fills its four text fields from the prize at that position. All rows share one layout and
 * every row is disabled, so the list only displays.
 */
package adapters;

import DataObjects.Prize;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

import michael.crazy_money_button.R;

/**
 * Adapter for the prizes list: name, description, value and reward type of each prize.
 */
public class PrizesItemAdapter implements ListAdapter {

    /**
     * Kept as passed, not copied: the list must be non-null, and its current size and order are
     * what the rows show.
     */
    List<Prize> prizes;
    Context context;

    public PrizesItemAdapter(Context context, List<Prize> prizes) {
        this.context = context;
        this.prizes = prizes;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getCount() {
        return prizes.size();
    }

    @Override
    public Object getItem(int i) {
        return prizes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; because hasStableIds returns false, the list view does not use
        // ids to track rows.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View row = convertView;

        // Only a missing recycled row is inflated; giving viewGroup as parent with attachToRoot
        // false applies the layout's params without adding the row to the parent.
        if (row == null) {

            LayoutInflater li = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            row = li.inflate(R.layout.prize_row, viewGroup, false);

        }

        // The row is refilled on every call because a recycled row still holds the texts of the
        // prize it showed before.
        Prize item = prizes.get(position);

        ((TextView) row.findViewById(R.id.prize_nameTV)).setText(item.getName());
        ((TextView) row.findViewById(R.id.prize_descTV)).setText(item.getDesc());
        ((TextView) row.findViewById(R.id.prize_valueTV)).setText(item.getValue());
        ((TextView) row.findViewById(R.id.prize_rewardTV)).setText(item.getReward_type());

        return row;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    /**
     * A single view type means any recycled prize_row can be reused for any position.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return prizes.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * With every row disabled, tapping a prize selects nothing and fires no item click.
     */
    @Override
    public boolean isEnabled(int i) {
        return false;
    }
}
