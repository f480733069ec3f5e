/*
 * Feeds a spinner with listing entries (categories, all restaurants and favourite restaurants)
 * from a list handed in by setAvailableCategories. That method must be called before getCount,
 * getItem, getPosition or either view method. Each getView and getDropDownView call inflates a
 * fresh layout, ignores convertView and injects into this adapter's shared view fields through
 * ButterKnife, so those fields point only at the row built last. getPosition maps a content back
 * to its index, and setSelected chooses which dropdown row is drawn bold.
 */
package com.taltedex.acid.presentation.screens.restaurantlist;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.taltedex.acid.presentation.models.listing.AllRestaurantsContent;
import com.taltedex.acid.presentation.models.listing.CategoryContent;
import com.taltedex.acid.presentation.models.listing.FavoriteRestaurantsContent;
import com.taltedex.acid.presentation.models.listing.ListingContent;

import de.lieferheld.android.R;

import java.util.List;

/**
 * Listing content types: 0 = category, 1 = all restaurants, 2 = favorite restaurants.
 */
public class ListingSpinnerItemAdapter extends ArrayAdapter<ListingContent> {

    /**
     * Returned by the position lookups when nothing matches, and used as the initial selection, so
     * no dropdown row is bold until setSelected is called.
     */
    private static final int NOTHING_SELECTED_INIT_STATE = -1;
    private Context mContext;

    private LayoutInflater inflater;
    /**
     * Backs every count, item and view lookup instead of the ArrayAdapter's own storage, which is
     * why getCount and getItem are overridden.
     */
    private List<ListingContent> availableCategories;

    @InjectView(R.id.item_category_name) @Optional TextView mCategoryNameInList;
    @InjectView(R.id.item_category_count) @Optional TextView mCategoryNumberInList;

    @InjectView(R.id.category_name) @Optional TextView mCategoryName;
    @InjectView(com.taltedex.acid.R.id.category_spinner_header) @Optional LinearLayout mCategorySpinnerHeader;

    private int selected = NOTHING_SELECTED_INIT_STATE;

    public ListingSpinnerItemAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        mContext = context;
    }

    public ListingSpinnerItemAdapter(Context context) {
        this(context, 0);
    }

    public void setAvailableCategories(List<ListingContent> categories){
        this.availableCategories = categories;
    }

    /**
     * Throws NullPointerException, not the IllegalStateException of getItem, when
     * setAvailableCategories has not been called.
     */
    @Override
    public int getCount(){
        return availableCategories.size();
    }

    @Override
    public ListingContent getItem(int position){
        if (availableCategories == null){
            throw new IllegalStateException("availableCategories wasn't initialised, " +
                    "make sure you use ListingSpinnerItemAdapter#setAvailableCategories() first");
        }
        return availableCategories.get(position);
    }

    /**
     * Categories are matched by name, while all-restaurants and favourites match the first entry
     * of the same type; any other type gives -1. For example, with entries [all, category Pizza,
     * favourites], a CategoryContent named Pizza yields 1 and any favourites content yields 2.
     */
    public int getPosition(ListingContent listingContent){
        switch (listingContent.getType()){
            case 0: return getListingContentPositionByCategoryContent(listingContent);
            case 1: return getListingContentPositionOnAvailableCategories(1);
            case 2: return getListingContentPositionOnAvailableCategories(2);
            default:
                return NOTHING_SELECTED_INIT_STATE;
        }
    }

    /**
     * Only type 0 entries are compared, so the cast inside categoryNameMatches is applied only to
     * entries of that type. The first name match wins, so duplicate names resolve to the lower
     * index.
     */
    private int getListingContentPositionByCategoryContent(ListingContent listingContent) {
        CategoryContent categoryContent = (CategoryContent)listingContent;
        for (int i=0; i<availableCategories.size(); i++){
            if (availableCategories.get(i).getType() == 0){
                if(categoryNameMatches(categoryContent, i)){
                    return i;
                }
            }
        }
        return NOTHING_SELECTED_INIT_STATE;
    }

    /**
     * equals is called on the argument's name, so a null name there throws, while a null name in
     * the list entry just fails to match.
     */
    private boolean categoryNameMatches(CategoryContent categoryContent, int currentPosition) {
        return categoryContent.getCategory().getName().equals(
                ((CategoryContent)availableCategories.get(currentPosition)).getCategory().getName());
    }

    private int getListingContentPositionOnAvailableCategories(int listingContentType) {
        for(int i=0; i<availableCategories.size(); i++){
            if (availableCategories.get(i).getType() == listingContentType){
                return i;
            }
        }
        return NOTHING_SELECTED_INIT_STATE;
    }

    /**
     * Builds the closed spinner's label from a new category_spinner_item layout on each call; only
     * the name is shown here, not the count.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View r = inflater.inflate(com.taltedex.acid.R.layout.category_spinner_item, parent, false);
        ButterKnife.inject(this, r);

        // Releases newer than Jelly Bean get the layout-direction aware START; Jelly Bean and
        // older get LEFT.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
            mCategorySpinnerHeader.setGravity(Gravity.START);
        } else {
            mCategorySpinnerHeader.setGravity(Gravity.LEFT);
        }

        switch (availableCategories.get(position).getType()){
            case 0:
                CategoryContent categoryContent = (CategoryContent) availableCategories.get(position);
                mCategoryName.setText(categoryContent.getCategory().getName());
                break;

            case 1:
                mCategoryName.setText(mContext.getString(com.taltedex.acid.R.string.all_restaurants));
                break;

            case 2:
                mCategoryName.setText(mContext.getString(com.taltedex.acid.R.string.favorite_restaurants));
            default:
                break;
        }

        return r;
    }

    /**
     * Builds each open dropdown row with a name and a count.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View r = inflater.inflate(com.taltedex.acid.R.layout.category_spinner_item_dropdown, parent, false);

        ButterKnife.inject(this, r);

        // The initial -1 matches no row; because every row is freshly inflated, rows other than
        // the selected one keep the layout's default typeface.
        if (position == selected){
            mCategoryNameInList.setTypeface(Typeface.DEFAULT_BOLD);
            mCategoryNumberInList.setTypeface(Typeface.DEFAULT_BOLD);
        }

        switch (availableCategories.get(position).getType()){
            case 0:
                CategoryContent categoryContent = (CategoryContent) availableCategories.get(position);
                mCategoryNameInList.setText(categoryContent.getCategory().getName());
                // A null category count is shown as 0: a null count gives the text 0, while a
                // count of 12 gives 12.
                mCategoryNumberInList.setText(String.valueOf(
                        categoryContent.getCategory().getCount() == null ? 0 : categoryContent.getCategory().getCount()));
                break;

            case 1:
                // This cast and the one for type 2 depend on entries of that type being these
                // subclasses; any other class throws ClassCastException.
                AllRestaurantsContent allRestaurantsContent = (AllRestaurantsContent)availableCategories.get(position);
                mCategoryNameInList.setText(mContext.getString(com.taltedex.acid.R.string.all_restaurants));
                mCategoryNumberInList.setText(String.valueOf(allRestaurantsContent.getNumberOfRestaurants()));
                break;

            case 2:
                FavoriteRestaurantsContent favoriteRestaurantsContent = (FavoriteRestaurantsContent)availableCategories.get(position);
                mCategoryNameInList.setText(mContext.getString(com.taltedex.acid.R.string.favorite_restaurants));
                mCategoryNumberInList.setText(String.valueOf(favoriteRestaurantsContent.getNumberOfRestaurants()));
                break;

            default:
                break;
        }

        return r;
    }

    /**
     * Only stores the index; the bold styling changes when getDropDownView next builds the rows.
     */
    public void setSelected(int position) {
        this.selected = position;
    }
}
