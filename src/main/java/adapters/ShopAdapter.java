/*
 * Binds PremiumProduct objects to shop_row list rows and wires each row's buy area to start a
 * purchase. getView inflates or reuses a row and resets its level label and buy area. For product
 * types 4 and 5 it then shows the current cool-down level from AppResources and disables the buy
 * area once that level reaches MAX_LEVEL_FOR_COOL_DOWN_UPGRADE. Icon, name and a dollar-prefixed
 * price are filled for every type. A tap on the buy area casts the context to Shop, calls
 * startPurchaseFlow with the product's in-app id and type, then plays sound 4, so the adapter has
 * to be built with a Shop as its context.
 */
package adapters;

import DataObjects.PremiumProduct;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

import michael.crazy_money_button.AppResources;
import michael.crazy_money_button.R;
import michael.crazy_money_button.Shop;
import michael.crazy_money_button.SoundManager;

public class ShopAdapter implements ListAdapter, View.OnClickListener {

    /**
     * Held by reference; list positions map directly to row positions.
     */
    List<PremiumProduct> products;
    Context context;

    public ShopAdapter(Context context, List<PremiumProduct> products) {


        this.context = context;
        this.products = products;

    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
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

        // Starts null, so if inflation throws, the catch path returns null; once inflated, the row
        // is returned even if later binding throws.
        View row = null;

        try {


            if (convertView == null) {

                LayoutInflater li = (LayoutInflater) context.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);

                row = li.inflate(R.layout.shop_row, viewGroup, false);

            } else row = convertView;


            // final so the click listener below can capture this product.
            final PremiumProduct item = products.get(position);


            ImageView item_iconIV = (ImageView) row.findViewById(R.id.item_iconIV);
            TextView item_descTV = (TextView) row.findViewById(R.id.item_descTV);
            TextView price_TV = (TextView) row.findViewById(R.id.price_TV);
            LinearLayout buy_containerLL = (LinearLayout) row.findViewById(R.id.buy_containerLL);

            TextView upgradeLevel = (TextView) row.findViewById(R.id.upgradeLevel);

            // A recycled row may still show another product's level or disabled button.
            upgradeLevel.setVisibility(View.VISIBLE);
            buy_containerLL.setEnabled(true);
            buy_containerLL.setBackgroundResource(R.drawable.btn_buy_selector);

            // types 4 and 5 are the hit and counter cool-down upgrades
            if (item.getType() == 4 ||

                    item.getType() == 5) {

                // The inner checks pick which global level applies: type 4 reads
                // hit_cool_down_level, and type 5 reads counter_cool_down_level.
                if (item.getType() == 4) {

                    upgradeLevel.setText(AppResources.hit_cool_down_level + "");


                    // The >= comparison means a level equal to the cap already disables buying. A
                    // level one below the cap leaves the selector background and the enabled state
                    // set by the reset above.
                    if (AppResources.hit_cool_down_level >= AppResources.MAX_LEVEL_FOR_COOL_DOWN_UPGRADE) {

                        buy_containerLL.setBackgroundResource(R.drawable.btn_buy_pressed);
                        buy_containerLL.setEnabled(false);

                    } else
                        buy_containerLL.setBackgroundResource(R.drawable.btn_buy_selector);


                } else if (item.getType() == 5) {

                    upgradeLevel.setText(AppResources.counter_cool_down_level + "");


                    if (AppResources.counter_cool_down_level >= AppResources.MAX_LEVEL_FOR_COOL_DOWN_UPGRADE) {

                        buy_containerLL.setBackgroundResource(R.drawable.btn_buy_pressed);
                        buy_containerLL.setEnabled(false);

                    } else
                        buy_containerLL.setBackgroundResource(R.drawable.btn_buy_selector);

                }

            } else {

                // INVISIBLE rather than GONE keeps the label's space in the row layout.
                upgradeLevel.setVisibility(View.INVISIBLE);

            }


            // The icon is looked up from the product type through AppResources, not stored on the
            // product.
            item_iconIV.setImageResource(AppResources.getShopImageByType(item.getType()));
            item_descTV.setText(item.getName());
            price_TV.setText("$" + item.getPrice());

            // A new listener is set on each bind, replacing the one left from the row's previous
            // product, so a recycled row buys the product it now shows.
            buy_containerLL.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Shop shop_activity = (Shop) context;
                    shop_activity.startPurchaseFlow(item.getInAppId(), item.getType());

                    SoundManager.playSound(4);

                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }


        return row;
    }

    private void deleteItem(int location) {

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
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Every position reports disabled, so the list takes no row clicks; purchases go only through
     * the buy container's own listener.
     */
    @Override
    public boolean isEnabled(int i) {
        return false;
    }


    @Override
    public void onClick(View view) {

    }

}
