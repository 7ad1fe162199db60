/*
 * Stand-in for the inventory of the in-app billing service, which is not rebuilt here: the
 * purchases that the user owns, by product.
 */
package net.ixletia.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	/** The purchase of sku, or null when the user does not own it. */
	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}
}
