/*
 * Stand-in for the in-app billing helper; the store's billing service is not rebuilt here. It
 * answers as for a user who has paid nothing: setup succeeds, the inventory holds no purchase and
 * every purchase flow ends unpaid. Only a test's own call to failSetup or recordPurchase changes
 * that.
 */
package net.ixletia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

	private static boolean setupFails = false;
	private static Inventory owned = new Inventory();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		if (setupFails) {
			listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable"));
		} else {
			listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, null));
		}
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, null), owned);
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR, "No payment was made for " + sku), null);
	}

	/** No purchase flow waits for an activity result here, so none is handled. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** Nothing is bound to a billing service, so there is nothing to release. */
	public void dispose() {
	}

	public static String getResponseDesc(int code) {
		switch (code) {
		case BILLING_RESPONSE_RESULT_OK:
			return "OK";
		case BILLING_RESPONSE_RESULT_USER_CANCELED:
			return "User canceled";
		case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
			return "Billing unavailable";
		case BILLING_RESPONSE_RESULT_ERROR:
			return "Error";
		default:
			return "Unknown response " + code;
		}
	}

	/** For tests only: makes the next setups fail, or succeed again. */
	public static void failSetup(boolean fails) {
		setupFails = fails;
	}

	/** For tests only: records that the user owns sku; null forgets every purchase. */
	public static void recordPurchase(String sku) {
		owned = new Inventory();
		if (sku != null) {
			owned.addPurchase(new Purchase(sku, ""));
		}
	}
}
