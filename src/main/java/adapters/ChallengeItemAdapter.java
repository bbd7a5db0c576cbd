/*
 * Binds a list of Challenge objects to list rows, one challenge_row layout per item. getView
 * reuses a recycled row when one is given, then fills the title and description. It picks a
 * completed or not-completed icon and shows either the coin reward or the points reward with a
 * matching icon. The list is held by reference and read by position in getCount, getItem and
 * getView. Every row reports itself disabled, and the click handler does nothing.
 */
package adapters;

import DataObjects.Challenge;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

import michael.crazy_money_button.R;

public class ChallengeItemAdapter implements ListAdapter, View.OnClickListener {

    /**
     * Backing list, read by position; getCount and getView index straight into it.
     */
    List<Challenge> challenge_items;
    Context context;

    public ChallengeItemAdapter(Context context, List<Challenge> challenge_items) {
        this.context = context;
        this.challenge_items = challenge_items;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getCount() {
        return challenge_items.size();
    }

    @Override
    public Object getItem(int i) {
        return challenge_items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        try {

            View row = convertView;

            // Only a null convertView leads to inflation; a recycled row is refilled in place, so
            // every view below must be set on each call or it keeps the previous challenge's
            // values.
            if (row == null) {

                LayoutInflater li = (LayoutInflater) context.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                // attachToRoot is false so the list view adds the row itself.
                row = li.inflate(R.layout.challenge_row, viewGroup, false);

            }

            Challenge item = challenge_items.get(position);

            TextView challenge_titleTV = (TextView) row.findViewById(R.id.challenge_titleTV);
            TextView descTV = (TextView) row.findViewById(R.id.descTV);
            TextView reward_TV = (TextView) row.findViewById(R.id.reward_TV);

            ImageView is_completeTV = (ImageView) row.findViewById(R.id.is_completeTV);

            challenge_titleTV.setText(item.getTitle());
            descTV.setText(item.getDesc());

            if (item.isIs_completed()) {

                is_completeTV.setImageResource(R.drawable.complete);

            } else {

                is_completeTV.setImageResource(R.drawable.not_complete);

            }

            // Coins take precedence: a challenge with coins_reward 5 shows "+5" with the coin
            // icon, while one with 0 coins and 20 points shows "+20" with the score icon.
            if (item.getCoins_reward() > 0) {

                reward_TV.setText("+"+item.getCoins_reward());
                reward_TV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.coin_icon, 0);

            } else {

                reward_TV.setText("+"+item.getPoints_reward());
                reward_TV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.score_icon, 0);
            }

            return row;

        } catch (Exception e) {
            // Any exception while binding is printed, and the method then falls through to return
            // null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Every position reports disabled, so the list does not treat rows as clickable.
     */
    @Override
    public boolean isEnabled(int i) {
        return false;
    }
}
