/*
 * Models one menu product as it moves through ordering: its list of sizes with one selected size,
 * the choices picked for it, its availability windows, and a transient search score and remark.
 * Pricing, ids, food information and minimum-order checks all read the selected size. That means
 * setSizesList (which picks the first size) or setSelectedSize must run before
 * getProductAndChoicesIds, isProductExcludeFromMinimum or getFoodInformation.
 * checkAvailableWithinDeliveryTime places each availability window on a calendar day around a
 * reference time. When no window contains the check time, it reports all the windows.
 */
package com.telvinor.android.data;

import com.telvinor.android.activity.content.menu.ProductAdapter;
import com.telvinor.android.repositories.enums.OrderMode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * remark and searchScore are transient, so after deserialization they come back as null and 0.0,
 * while the other fields are restored.
 */
public class Product implements Serializable, FoodInformationProvider, ProductAdapter.MenuViewType {

	private static final long serialVersionUID = -6453378367605313983L;

	public static String ONLY_DELIVERY = "1";
	public static String DELIVERY_AND_PICKUP = "2";
	public static String ONLY_PICKUP = "3";

	private String name;
	private String categoryName;

	private String photourl;	
	/**
	 * Starts as an empty list, but setSelectedChoices may replace it with null, so the methods
	 * that read it check for null.
	 */
	private ArrayList<Choice> selected_choices = new ArrayList<>();
	private boolean available = true;
	/**
	 * Has no default; checkAvailableWithinDeliveryTime loops over it directly, so it must be set
	 * before that call.
	 */
	private ArrayList<DeliveryWindow> productTimes;
	private ArrayList<ProductSize> sizesList;
	private ProductSize selectedSize;

	private transient String remark;
	private transient double searchScore;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	/** The name followed by the size suffix, when there is one. */
	public String getProductNameWithSizeSuffix(String suffix) { return suffix.isEmpty() ? name : name + " " + suffix; }

	public void setPhotourl(String photourl) { this.photourl = photourl; }
	public String getPhotourl() { return photourl; }

	public void setSelectedChoices(ArrayList<Choice>  selected_choices) { this.selected_choices = selected_choices; }
	public ArrayList<Choice> getSelectedChoices() { return this.selected_choices; }

	public void setAvailable(boolean available) { this.available = available; }
	public boolean getAvailable() {return this.available; }

	public void setAvailabilityTimes(ArrayList<DeliveryWindow> productTimes) { this.productTimes = productTimes; }
	public ArrayList<DeliveryWindow> getAvailabilityTimes() {return this.productTimes; }

	public String getCategoryName() { return this.categoryName; }
	public void setCategoryName(String categoryName) { this.categoryName = categoryName; }

	public double getSearchScore() { return this.searchScore; }
	public void setSearchScore(double searchScore) { this.searchScore = searchScore; }

	/**
	 * Returns zero rather than null in three cases: no size is selected, the selected size has no
	 * price for this mode, or the mode is neither DELIVERY nor PICKUP.
	 */
	public BigDecimal getPrice(OrderMode orderMode){
		if(selectedSize!=null && orderMode == OrderMode.DELIVERY && selectedSize.getDeliveryPrice()!=null) {
			return selectedSize.getDeliveryPrice();
		} else if(selectedSize!=null && orderMode == OrderMode.PICKUP && selectedSize.getPickupPrice()!=null) {
			return selectedSize.getPickupPrice();
		}

		return BigDecimal.ZERO;
	}

	public ArrayList<ProductSize> getSizesList() {
		return sizesList;
	}

	/**
	 * Resets the selection to the first size, or to null for an empty list, so any earlier
	 * setSelectedSize choice is dropped; the list itself must not be null.
	 */
	public void setSizesList(ArrayList<ProductSize> productSize) {
		this.sizesList = productSize;

		if(!productSize.isEmpty()) {
			this.selectedSize = productSize.get(0);
		} else {
			this.selectedSize = null;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Product that = (Product) o;

		// searchScore takes part in equality and remark does not, so the same product with two
		// different search scores compares unequal.
		if (available != that.available) return false;
		if (Double.compare(that.searchScore, searchScore) != 0) return false;
		if (selected_choices != null ? !selected_choices.equals(that.selected_choices) : that.selected_choices != null)
			return false;
		if (name != null ? !name.equals(that.name) : that.name != null) return false;
		if (categoryName != null ? !categoryName.equals(that.categoryName) : that.categoryName != null)
			return false;
		if (photourl != null ? !photourl.equals(that.photourl) : that.photourl != null) return false;
		if (productTimes != null ? !productTimes.equals(that.productTimes) : that.productTimes != null)
			return false;
		if (sizesList != null ? !sizesList.equals(that.sizesList) : that.sizesList != null)
			return false;

		return selectedSize != null ? selectedSize.equals(that.selectedSize) : that.selectedSize == null;

	}

	@Override
	public int hashCode() {
		int result;
		long temp;
		result = selected_choices != null ? selected_choices.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
		result = 31 * result + (photourl != null ? photourl.hashCode() : 0);
		result = 31 * result + (available ? 1 : 0);
		result = 31 * result + (productTimes != null ? productTimes.hashCode() : 0);
		result = 31 * result + (sizesList != null ? sizesList.hashCode() : 0);
		result = 31 * result + (selectedSize != null ? selectedSize.hashCode() : 0);
		// Folds the double's 64-bit pattern into an int the way Double.hashCode does, which keeps
		// the hash consistent with the Double.compare check in equals.
		temp = Double.doubleToLongBits(searchScore);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	public ProductSize getSelectedSize() {
		return selectedSize;
	}

	public void setSelectedSize(ProductSize selectedSize) {
		this.selectedSize = selectedSize;
	}

	/**
	 * Keeps each size whose delivery method, parsed as an integer, matches either the combined
	 * delivery-and-pickup type or the requested mode's type, so combined sizes appear for both
	 * modes. Sizes without a method are skipped, a non-numeric method throws
	 * NumberFormatException, and sizesList must be non-null.
	 */
	public ArrayList<ProductSize> getProductSizesByMethod(OrderMode orderMode) {
		ArrayList<ProductSize> productSizesByOrderMethod = new ArrayList<>();

		for (ProductSize productSize : sizesList) {
			if(productSize.getDeliveryMethod()!=null) {
				int deliveryId = Integer.parseInt(productSize.getDeliveryMethod());

				if ((deliveryId == OrderMode.DELIVERY_AND_PICKUP.getType()) ||
						(deliveryId == orderMode.getType())) {
					productSizesByOrderMethod.add(productSize);
				}
			}
		}

		return productSizesByOrderMethod;
	}

	/**
	 * Returns null when checkTime falls inside any window or when there are no windows; both ends
	 * count as inside, because only before and after are tested. Otherwise it returns every window
	 * as "HH:mm - HH:mm", joined by commas. A time string that does not match HH:mm:ss throws
	 * ParseException.
	 */
	public String checkAvailableWithinDeliveryTime (Calendar currentlyTime, Calendar checkTime) throws ParseException {
		DateFormat formatFrom = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
		SimpleDateFormat formatTo = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

		Boolean isInAvailableTimeWindow = false;
		String unavailableTimes = null;

		ArrayList<DeliveryWindow> meals = getAvailabilityTimes();

		for(DeliveryWindow meal : meals) {
			Calendar openingTime = Calendar.getInstance();
			// The parsed time lands on the epoch date, so its year, month and day are overwritten
			// with currentlyTime's date before any comparison.
			openingTime.setTime(formatFrom.parse(meal.getStartTime()));
			openingTime.set(Calendar.YEAR, currentlyTime.get(Calendar.YEAR));
			openingTime.set(Calendar.MONTH, currentlyTime.get(Calendar.MONTH));
			openingTime.set(Calendar.DATE, currentlyTime.get(Calendar.DATE));

			// Uses 07:00, judged against currentlyTime, as the day boundary. With currentlyTime at
			// 23:30 on day D, a 02:00 time moves to D+1; with currentlyTime at 01:00 on D, a 22:00
			// time moves back to D-1. So a 22:00-02:00 window seen at 23:30 spans D 22:00 to D+1
			// 02:00.
			if (openingTime.get(Calendar.HOUR_OF_DAY) < 7 &&
					currentlyTime.get(Calendar.HOUR_OF_DAY) >= 7) {
				// take into residual 1 day when the restaurant is open after midnight
				openingTime.add(Calendar.DATE, 1);
			} else if (openingTime.get(Calendar.HOUR_OF_DAY) >= 7 &&
					currentlyTime.get(Calendar.HOUR_OF_DAY) < 7) {
				// take into residual 1 day in the night when availability order time starts in the
				// morning
				openingTime.add(Calendar.DATE, -1);
			}

			Calendar closingTime = Calendar.getInstance();
			closingTime.setTime(formatFrom.parse(meal.getEndTime()));
			closingTime.set(Calendar.YEAR, currentlyTime.get(Calendar.YEAR));
			closingTime.set(Calendar.MONTH, currentlyTime.get(Calendar.MONTH));
			closingTime.set(Calendar.DATE, currentlyTime.get(Calendar.DATE));

			if (closingTime.get(Calendar.HOUR_OF_DAY) < 7 &&
					currentlyTime.get(Calendar.HOUR_OF_DAY) >= 7) {
				// take into residual 1 day when the restaurant is open after midnight
				closingTime.add(Calendar.DATE, 1);
			} else if (closingTime.get(Calendar.HOUR_OF_DAY) >= 7 &&
					currentlyTime.get(Calendar.HOUR_OF_DAY) < 7) {
				// take into residual 1 day in the night when availability order time starts in the
				// morning
				closingTime.add(Calendar.DATE, -1);
			}

			// Windows keep being added to the text even after one matched, but the final return
			// discards the text once any window contained checkTime.
			if (checkTime.getTime().before(openingTime.getTime()) || checkTime.getTime().after(closingTime.getTime())) {
				if (unavailableTimes == null) {
					unavailableTimes = formatTo.format(openingTime.getTime()) + " - " + formatTo.format(closingTime.getTime());
				} else {
					unavailableTimes = unavailableTimes + ", " + formatTo.format(openingTime.getTime()) + " - " + formatTo.format(closingTime.getTime());
				}
			} else {
				isInAvailableTimeWindow = true;
			}
		}

		return (isInAvailableTimeWindow) ? null : unavailableTimes;
	}

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

	/**
	 * Joins the selected size id and each choice id with commas: size 12 with choices 4 and 7
	 * gives "12,4,7". A selected size is required.
	 */
	public String getProductAndChoicesIds() {
		String productWithChoicesIds = selectedSize.getSizeid();
		if(selected_choices!=null) {
			for(Choice choice : selected_choices) {
				productWithChoicesIds = productWithChoicesIds + "," + choice.getChoiceID();
			}
		}

		return productWithChoicesIds;
	}

    /**
     * True when the selected size or at least one choice is flagged as excluded from the minimum;
     * the choices are scanned only if the size is not flagged.
     */
    public boolean shouldExcludeFromMinimum(){
        return isProductExcludeFromMinimum() || isChoicesExcludeFromMinimum();
    }

    public boolean isProductExcludeFromMinimum(){
        return selectedSize.isExcludedFromMinimum();
    }

    public boolean isChoicesExcludeFromMinimum(){
        boolean excluded = false;
        if(selected_choices!=null){
            // The loop stops at the first flagged choice; null entries are skipped and leave the
            // result unchanged.
            for (int i = 0; i < selected_choices.size() && !excluded; i++) {
                if(selected_choices.get(i)!=null) {
                    excluded = selected_choices.get(i).isExcludedFromMinimum();
                }
            }
        }

        return excluded;
    }

	@NotNull
	@Override
	public FoodInformation getFoodInformation() {
		// Reads from the selected size, so a size must be selected before this call.
		return selectedSize.getFoodInformation();
	}

	/**
	 * Uses the first size in the list, not the selected size, so the id stays the same whichever
	 * size is selected; returns null when no sizes are set.
	 */
	public String getId() {
		if(sizesList!=null&& !sizesList.isEmpty()) {
			return sizesList.get(0).getSizeid();
		} else {
			return null;
		}
	}
}
