/*
 * Stores and reads one integer, rateStart, in a private shared preferences file, so the value
 * outlives any single instance.
 */
package com.garrobex.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

	private SharedPreferences preferences;

	public AppPreferences(Context context) {
		preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
	}

	public int getRateStart() {
		// Returns 0 until a value has been saved.
		return preferences.getInt("rateStart", 0);
	}

	public void saveRateStart(int rateStart) {
		preferences.edit().putInt("rateStart", rateStart).apply();
	}
}
