package com.telvinor.android.activity.content.menu;

/**
 * The menu's list of categories and products.
 */
public class ProductAdapter {

    /**
     * A row of the menu list: a category or a product.
     */
    public interface MenuViewType {
    }
}
