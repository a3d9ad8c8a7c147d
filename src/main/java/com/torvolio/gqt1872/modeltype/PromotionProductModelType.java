/*
 * Wraps the item key; the getter name getGetPromotionProductItem follows the field name
 * getPromotionProductItem.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.PromotionProductModel;

public class PromotionProductModelType extends BaseModelType {
	@JsonProperty("item")
	private PromotionProductModel getPromotionProductItem;

	public PromotionProductModel getGetPromotionProductItem() {
		return getPromotionProductItem;
	}
}
