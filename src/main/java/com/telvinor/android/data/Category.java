/*
 * Describes one menu category: its id, name, description, image URL, the products it holds and two
 * lists of delivery windows. It is serializable and also acts as a view type for the menu product
 * adapter. equals and hashCode cover the same eight fields, so equal categories hash alike in sets
 * and maps. Product lists are compared element by element through ArrayList.equals.
 */
package com.telvinor.android.data;

import com.telvinor.android.activity.content.menu.ProductAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable, ProductAdapter.MenuViewType {
    public static final String POPULAR_DISHES_ID = "POPULAR_DISHES_CATEGORY";
    public static final String SEARCH_RESULT_ID = "SEARCH_RESULT_CATEGORY";
    private static final long serialVersionUID = -7258964200075003713L;

    private String catid;
    private String name;
    private String description;
    private ArrayList<Product> productlist;
    /**
     * Defaults to true, so a category reports itself available until setAvailable(false) is
     * called.
     */
    private boolean available = true;

    /**
     * Both availability lists are stored and returned as the very references passed in, so
     * changing one after the category is placed in a hash set changes its hash code.
     */
    private ArrayList<DeliveryWindow> availabilityTimes;
    private ArrayList<DeliveryWindow> allAvailabilityTimes;
    private String imageURL;

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatid() {
        return catid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setProductlist(ArrayList<Product> productlist) {
        this.productlist = productlist;
    }

    /**
     * Returns the stored list itself, so callers adding or removing products alter this category's
     * equality and hash.
     */
    public ArrayList<Product> getProductlist() {
        return productlist;
    }

    public void setAvailabilityTimes(ArrayList<DeliveryWindow> availabilityTimes) {
        this.availabilityTimes = availabilityTimes;
    }

    public ArrayList<DeliveryWindow> getAvailabilityTimes() {
        return availabilityTimes;
    }

    public void setAllAvailabilityTimes(ArrayList<DeliveryWindow> allAvailabilityTimes) {
        this.allAvailabilityTimes = allAvailabilityTimes;
    }

    public ArrayList<DeliveryWindow> getAllAvailabilityTimes() {
        return allAvailabilityTimes;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // Category, even with identical fields.
        if (o == null || getClass() != o.getClass())
            return false;

        Category category = (Category) o;

        if (available != category.available)
            return false;
        // Each field is compared null-safely: two nulls match, and null against a value does not.
        if (productlist != null ? !productlist.equals(category.productlist) : category.productlist != null)
            return false;
        if (catid != null ? !catid.equals(category.catid) : category.catid != null)
            return false;
        if (name != null ? !name.equals(category.name) : category.name != null)
            return false;
        if (description != null ? !description.equals(category.description) : category.description != null)
            return false;
        if (imageURL != null ? !imageURL.equals(category.imageURL) : category.imageURL != null)
            return false;
        if (availabilityTimes != null ? !availabilityTimes.equals(category.availabilityTimes)
                : category.availabilityTimes != null)
            return false;
        return !(allAvailabilityTimes != null ? !allAvailabilityTimes.equals(category.allAvailabilityTimes)
                : category.allAvailabilityTimes != null);

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, with available contributing 1 or 0. Every
        // field read here is also compared in equals, which keeps equal categories hashing alike.
        int result = productlist != null ? productlist.hashCode() : 0;
        result = 31 * result + (catid != null ? catid.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (available ? 1 : 0);
        result = 31 * result + (imageURL != null ? imageURL.hashCode() : 0);
        result = 31 * result + (availabilityTimes != null ? availabilityTimes.hashCode() : 0);
        result = 31 * result + (allAvailabilityTimes != null ? allAvailabilityTimes.hashCode() : 0);
        return result;
    }
}
