/*
 * Wraps the products array as Product entries, the same shape as DrivingRangeProductType.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Product;

import java.util.ArrayList;

public class IndoorBarProductType extends BaseModelType {
	@JsonProperty("products")
	private ArrayList<Product> products;

	public ArrayList<Product> getProducts() {
		return products;
	}
}
