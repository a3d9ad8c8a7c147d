/*
 * Wraps a single Product under the product key, alongside the inherited result and message.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Product;

public class OneYuanProductDetailType extends BaseModelType {
	@JsonProperty("product")
	private Product product;

	public Product getProduct() {
		return product;
	}
}
