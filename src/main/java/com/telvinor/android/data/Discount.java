/*
 * Holds one discount rule: a type code, texts, a weekday, money values (price, amount, percentage,
 * minimum amount), a product number, flags for repeating and for side dishes, groups of ids and
 * the order mode it applies to. Every setter except setOrderMode stores its value as given;
 * setOrderMode converts a numeric string into an OrderMode. equals compares most of these fields
 * null-safely.
 */
package com.telvinor.android.data;

import com.telvinor.android.repositories.enums.OrderMode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class Discount implements Serializable {
	private static final long serialVersionUID = 288947699812152132L;
	
	/**
	 * The four type codes are strings, so the type field holds "1" to "4" as text rather than as
	 * an int.
	 */
	public static final String TYPE_PRODUCT = "1";
	public static final String TYPE_NTH_PRODUCT = "2";
	public static final String TYPE_COMBINATION = "3";
	public static final String TYPE_ORDER = "4";

	private String weekday;
	private String type = null;
	private String name = null;
	private String description = null;
	private BigDecimal price = null;
	private BigDecimal amount = null;
	private BigDecimal percentage = null;
	private String product_number= null;
	private boolean repeat = false;
	/**
	 * Reads true until setCalculateSideDishes(false) is called.
	 */
	private boolean calculate_sidedishes = true;
	private BigDecimal minimumamount = null;
	/**
	 * Stays DELIVERY_AND_PICKUP until setOrderMode is called.
	 */
	private OrderMode orderMode = OrderMode.DELIVERY_AND_PICKUP;

	/**
	 * Starts as an empty outer list, so getIDGroups is non-null on a fresh object; setIDGroups
	 * replaces it with whatever is passed, null included. Each inner list holds one group of id
	 * strings.
	 */
	private ArrayList<ArrayList<String>> id_groups = new ArrayList<ArrayList<String>>();
	
	public String getWeekday() {
		return weekday;
	}
	
	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}
	public void setType(String type){
		this.type=type;
	}
	public String getType(){
		return this.type;
	}
	public void setName(String name){
		this.name=name;
	}
	public String getName(){
		return this.name;
	}
	public void setDescription(String description){
		this.description=description;
	}
	public String getDescription(){
		return this.description;
	}
	public void setPrice(BigDecimal price){
		this.price=price;
	}
	public BigDecimal getPrice(){
		return this.price;
	}
	public void setAmount(BigDecimal amount){
		this.amount=amount;
	}
	public BigDecimal getAmount(){
		return this.amount;
	}
	public void setPercentage(BigDecimal percentage){
		this.percentage=percentage;
	}
	public BigDecimal getPercentage() {
		return percentage;
	}
	public void setProductNumber(String product_number){
		this.product_number=product_number;
	}
	public String getProductNumber(){
		return this.product_number;
	}
	public void setRepeat(boolean repeat){
		this.repeat=repeat;
	}
	public boolean repeat(){
		return this.repeat;
	}
	public void setIDGroups(ArrayList<ArrayList<String>> id_groups){
		this.id_groups=id_groups;
	}
	public ArrayList<ArrayList<String>> getIDGroups(){
		return this.id_groups;
	}
	public void setCalculateSideDishes(boolean calculate_sidedishes){
		this.calculate_sidedishes=calculate_sidedishes;
	}
	public boolean calculateSideDishes(){
		return this.calculate_sidedishes;
	}
	public void setMinimumAmount(BigDecimal minimumamount){
		this.minimumamount=minimumamount;
	}
	public BigDecimal getMinimumAmount(){
		return this.minimumamount;
	}

	public void setOrderMode(String orderModeValue) {
		// Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so a
		// digit string such as "2" is required; the int is then mapped through OrderMode.getValue.
		orderMode = OrderMode.getValue(Integer.parseInt(orderModeValue));
	}

	public OrderMode getOrderMode() {
		return orderMode;
	}
	
	@Override
	public boolean equals(Object o){
		// instanceof also accepts subclasses, and a null argument fails the check and returns
		// false.
		if( o != null && o instanceof Discount) {
			Discount d = (Discount)o;
			boolean same = true;
			// Each line clears same when exactly one side is null or both are set but differ. Once
			// same is false it stays false, because the later clauses are guarded by same.
			// Example: this name "A" and the other's name null match the first clause and give
			// false.
			if((d.getName() == null && this.name != null) || (same&&d.getName() != null && this.name == null) || (same&&d.getName() != null && this.name != null && !d.getName().equals(this.name)))same=false;
			if((d.getType() == null && this.type != null) || (same&&d.getType() != null && this.type == null) || (same&&d.getType() != null && this.type != null && !d.getType().equals(this.type)))same=false;
			if((d.getDescription() == null && this.description != null) || (same&&d.getDescription() != null && this.description == null) || (same&&d.getDescription() != null && this.description != null && !d.getDescription().equals(this.description)))same=false;
			if((d.getWeekday() == null && this.weekday != null) || (same&&d.getWeekday() != null && this.weekday == null) || (same&&d.getWeekday() != null && this.weekday != null && !d.getWeekday().equals(this.weekday)))same=false;
			// Money values use BigDecimal.equals, which also weighs scale, so amounts 5 and 5.00
			// make two discounts unequal.
			if((d.getAmount() == null && this.amount != null) || (same&&d.getAmount() != null && this.amount == null) || (same&&d.getAmount() != null && this.amount != null && !d.getAmount().equals(this.amount)))same=false;
			if((d.getProductNumber() == null && this.product_number != null) || (same&&d.getProductNumber() != null && this.product_number == null) || (same&&d.getProductNumber() != null && this.product_number != null && !d.getProductNumber().equals(this.product_number)))same=false;
			if((d.getPercentage() == null && this.percentage != null) || (same&&d.getPercentage() != null && this.percentage == null) || (same&&d.getPercentage() != null && this.percentage != null && !d.getPercentage().equals(this.percentage)))same=false;
			if((d.getPrice() == null && this.price != null) || (same&&d.getPrice() != null && this.price == null) || (same&&d.getPrice() != null && this.price != null && !d.getPrice().equals(this.price)))same=false;
			if((d.repeat() && !this.repeat) || (same&& !d.repeat() && this.repeat))same=false;
			if((d.calculateSideDishes() && !this.calculate_sidedishes) || (same&& !d.calculateSideDishes() && this.calculate_sidedishes))same=false;
			// Id groups are compared as nested lists, element by element and in order.
			if((d.getIDGroups() == null && this.id_groups != null) || (same&&d.getIDGroups() != null && this.id_groups == null) || (same&&d.getIDGroups() != null && this.id_groups != null && !d.getIDGroups().equals(this.id_groups)))same=false;
			return same;
		}else return false;
		
	}
}
