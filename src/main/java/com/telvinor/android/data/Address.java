/*
 * Holds one delivery address as a serializable bean: street, house number, postcode and city,
 * delivery-area objects, contact details, many optional form fields and coordinates. Plain setters
 * and getters fill and read the fields, and two methods build output from them.
 * getExtraAddressJSON picks a set of extra fields by an address-type code and assembles a JSON
 * object string by hand, passing each value through EscapeChars.forJSON. getFormattedAddress joins
 * street, house number and, optionally, city into one display line.
 */
package com.telvinor.android.data;

import com.telvinor.android.externals.EscapeChars;

import java.io.Serializable;
import java.util.ArrayList;

public class Address implements Serializable {
	/**
	 * Fixed stream version id; changing it makes instances serialized with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 5303708988845217596L;
	
	public static final String RESIDENCE_HOUSE = "house";
	public static final String RESIDENCE_APARTMENT = "apartment";
	public static final String RESIDENCE_HOTEL = "hotel";
	public static final String RESIDENCE_OFFICE = "office";
	public static final String RESIDENCE_COMPOUND = "compound";
	/**
	 * Every object field starts null, so a getter returns null for anything never set; only the
	 * coordinates below have a non-null default.
	 */
	private String id = null;
	private String street = null;
	private String houseNumber = null;
	private String postcode = null;
	private DeliveryArea deliveryArea = null;
	private VietnamDeliveryArea vietnamCity = null;
	private VietnamDeliveryArea vietnamDistrict = null;
	private String city = null;
	private String phonenumber = null;
	private String companyName = null;

	// Addressformfields
	private String flatNumber = null;
	private String entrance = null;
	private String stock = null;
	private String door = null;
	private String accessCode = null;
	private String intercom = null;
	private String floor = null;
	private String ward = null;
	private String residence = null;

	// Accommodation
	private String apartmentName = null;
	
	// Accomodation & Hotel
	private String roomNumber = null;

	       
	// Hotels addressproperties
	private String hotelName = null;

	// Officeaddressproperties
	private String buildingName = null;
	
	// Compound addressproperties
	private String compoundName = null;
	private String compoundAddress = null;
	
	/**
	 * Primitive coordinates start at 0 and have no null state, so an unset position reads as 0, 0.
	 */
	private double latitude = 0;
	private double longitude = 0;
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getStreet() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getHouseNumber() {
		return houseNumber;
	}
	public void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}
	public String getPostcode() {
		return postcode;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	public DeliveryArea getDeliveryArea() {
		return deliveryArea;
	}
	public void setDeliveryArea(DeliveryArea deliveryArea) {
		this.deliveryArea = deliveryArea;
	}
	public VietnamDeliveryArea getVietnamCity() {
		return vietnamCity;
	}
	public void setVietnamCity(VietnamDeliveryArea vietnamCity) {
		this.vietnamCity = vietnamCity;
	}
	public VietnamDeliveryArea getVietnamDistrict() {
		return vietnamDistrict;
	}
	public void setVietnamDistrict(VietnamDeliveryArea vietnamDistrict) {
		this.vietnamDistrict = vietnamDistrict;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getPhonenumber() {
		return phonenumber;
	}
	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getFlatNumber() {
		return flatNumber;
	}
	public void setFlatNumber(String flatNumber) {
		this.flatNumber = flatNumber;
	}
	public String getEntrance() {
		return entrance;
	}
	public void setEntrance(String entrance) {
		this.entrance = entrance;
	}
	public String getStock() {
		return stock;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	public String getDoor() {
		return door;
	}
	public void setDoor(String door) {
		this.door = door;
	}
	public String getAccessCode() {
		return accessCode;
	}
	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}
	public String getIntercom() {
		return intercom;
	}
	public void setIntercom(String intercom) {
		this.intercom = intercom;
	}
	public String getFloor() {
		return floor;
	}
	public void setFloor(String floor) {
		this.floor = floor;
	}
	public String getApartmentName() {
		return apartmentName;
	}
	public void setApartmentName(String apartmentName) {
		this.apartmentName = apartmentName;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	/**
	 * Give the extras part of the address in a JSON string format
	 * @param addressType
	 * @param hasFloorDropDown
	 */
	public String getExtraAddressJSON(String addressType, boolean hasFloorDropDown) {
		StringBuffer sb = new StringBuffer();
		ArrayList<String> jsonItems = new ArrayList<String>();
		
		// companyname is added before the type check for every address type, so the list is never
		// empty and the result is always at least {"companyname" : "..."}.
		jsonItems.add("\"companyname\" : \""+EscapeChars.forJSON(this.companyName)+"\"");
		// equals is called on the argument, so a null addressType throws NullPointerException.
		// Each branch appends a fixed set of keys in a fixed order, and a type matching no branch
		// adds nothing more; for example, type "180" yields companyname, flatnumber, accesscode
		// and floor.
		if (addressType.equals("5")) {
			jsonItems.add("\"entrance\" : \""+EscapeChars.forJSON(this.entrance)+"\"");
			jsonItems.add("\"stock\" : \""+EscapeChars.forJSON(this.stock)+"\"");
			jsonItems.add("\"door\" : \""+EscapeChars.forJSON(this.door)+"\"");
		} else if (addressType.equals("180")) {
			jsonItems.add("\"flatnumber\" : \""+EscapeChars.forJSON(this.flatNumber)+"\"");
			jsonItems.add("\"accesscode\" : \""+EscapeChars.forJSON(this.accessCode)+"\"");
			jsonItems.add("\"floor\" : \""+EscapeChars.forJSON(this.floor)+"\"");
		} else if(addressType.equals("2") && !hasFloorDropDown){
			jsonItems.add("\"floor\" : \"" + EscapeChars.forJSON(this.floor)
					+ "\"");
		} else if(addressType.equals("45")){
			jsonItems.add("\"entrance\" : \""+EscapeChars.forJSON(this.entrance)+"\"");
			jsonItems.add("\"floor\" : \"" + EscapeChars.forJSON(this.floor)
					+ "\"");
			jsonItems.add("\"apartmentname\" : \""+EscapeChars.forJSON(this.apartmentName)+"\"");
		} else if(addressType.equals("184")){
			jsonItems.add("\"entrance\" : \"" + EscapeChars.forJSON(this.entrance)
					+ "\"");
			jsonItems.add("\"floor\" : \"" + EscapeChars.forJSON(this.floor)
					+ "\"");
			jsonItems.add("\"apartmentname\" : \"" + EscapeChars.forJSON(this.apartmentName)+ "\"");
			jsonItems.add("\"intercom\" : \"" + EscapeChars.forJSON(this.intercom)
					+ "\"");
		} else if(addressType.equals("181")){
			jsonItems.add("\"floor\" : \"" + EscapeChars.forJSON(this.floor)
					+ "\"");
		}

		// Items are joined with a comma between neighbours and none after the last, so three items
		// give {a,b,c}. Every value is wrapped in quotes above, so each one is emitted as a JSON
		// string.
		if (jsonItems.size()>0) {
			sb.append("{");
			for (int i=0; i<jsonItems.size(); i++) {
				sb.append(jsonItems.get(i));
				if (i<jsonItems.size()-1) sb.append(",");
			}
			sb.append("}");
		}
		
		return sb.toString();
	}
	
	/**
	 * Joins street and house number with one space, skipping null or empty parts. When applyComma
	 * is true and the city is set, it adds ", " and the city. Example: "Main", "5" and city "Town"
	 * give "Main 5, Town". With applyComma false they give "Main 5".
	 */
	public String getFormattedAddress(String formattedAlready, boolean applyComma) {
		// Builds the line left to right and adds a separator only when text already precedes it,
		// so a null street with number "5" and city "Town" gives "5, Town" rather than " 5, Town".
		String newString = "";
		if (getStreet() != null && getStreet().length() > 0) {
			newString += getStreet();
		}
		if (getHouseNumber()!=null && getHouseNumber().length()>0) {
			if (newString.length()>0) {
				newString += " ";
			}
			newString += getHouseNumber();
		}
		if (applyComma && getCity() != null) {
			if (newString.length()>0) {
				newString += ", ";
			}
			newString += getCity();
		}
		return newString;
	}
}
