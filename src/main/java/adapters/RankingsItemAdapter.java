/*
 * Feeds TopScore entries to the rankings ListView, one ranking_row per player. getView reuses a
 * recycled row when one is given, otherwise inflates a new one, then writes that position's rank,
 * user and score into it. Rows share one layout and are all disabled, so the list cannot be
 * tapped.
 */
package adapters;

import DataObjects.TopScore;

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
 * Adapter for the rankings list: rank, name and score of each player.
 */
public class RankingsItemAdapter implements ListAdapter {

    /**
     * Read on every call rather than copied, so it must stay non-null and the rows follow its
     * current contents and order.
     */
    List<TopScore> scores;
    Context context;

    public RankingsItemAdapter(Context context, List<TopScore> scores) {
        this.context = context;
        this.scores = scores;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public Object getItem(int i) {
        return scores.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Each row reports id 0; hasStableIds is false, so ids are not used to match rows.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View row = convertView;

        // A row is inflated only when no recycled one is given; attachToRoot false leaves adding
        // the row to the list view.
        if (row == null) {

            LayoutInflater li = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            row = li.inflate(R.layout.ranking_row, viewGroup, false);

        }

        // The rank is turned into text with + "", because setText with a bare int would be read as
        // a resource id; rank 3 shows as "3".
        TopScore item = scores.get(position);

        ((TextView) row.findViewById(R.id.rankTV)).setText(item.getRank() + "");
        ((TextView) row.findViewById(R.id.nameTV)).setText(item.getUser());
        ((TextView) row.findViewById(R.id.scoreTV)).setText(item.getScore());

        return row;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    /**
     * One view type lets every recycled ranking_row serve any position.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return scores.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Every row is disabled, so taps neither select nor click.
     */
    @Override
    public boolean isEnabled(int i) {
        return false;
    }
}
