/*
 * Stand-in for a purchase of the in-app billing service, which is not rebuilt here: the product
 * bought and the payload sent with the purchase.
 */
package net.ixletia.util;

public class Purchase {
	private final String sku;
	private final String developerPayload;

	Purchase(String sku, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
