/*
 * Counts calls to setRateAlert in stored preferences and, once the stored count reaches 5, asks
 * the user to rate the app. Both dialog buttons store 6, which neither branch changes afterwards,
 * so the prompt shows once. goToMarket opens this package's store page, with a toast on failure.
 */
package com.garrobex.rating;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bootyshorts.theappsportal.R;
import com.garrobex.preferences.AppPreferences;

public class AppRating {

	private AppPreferences preferences;
	
	public void setRateAlert( final Context context ) {
		
		 preferences = new AppPreferences(context);
		// Computed once so both button handlers save the same value.
		final int startcount=preferences.getRateStart()+1;
		
		
		// Example: a stored 4 is saved as 5 below; the next call sees 5 and shows the dialog.
		if(preferences.getRateStart()==5){
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// Not cancelable, so the prompt closes only through a button, each saving 6.
			builder.setMessage(context.getString(R.string.dialog_title))
			.setCancelable(false)
			.setPositiveButton(context.getString(R.string.dialog_rate), new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	        	   preferences.saveRateStart(startcount);
	        	   goToMarket(context);
	           }
	       })
	       .setNegativeButton(context.getString(R.string.dialog_later), new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	        	   preferences.saveRateStart(startcount);
	        	  
	                dialog.cancel();
	           }
	       });
			AlertDialog alert = builder.create();
        alert.show();
			
					}else{
						
						// Once 6 is stored, startcount is 7 and nothing is written.
						if(startcount < 6){
							preferences.saveRateStart(startcount);
						}
					}

	}

	
	public void goToMarket(Context context) {
		

		 Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
           
		 Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		 goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |

		    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

		 try {

		 context.startActivity(goToMarket);

		 } catch (ActivityNotFoundException e) {
			 // Reached when no installed app handles the market scheme.
			 Toast toast = Toast.makeText(context,

				        "couldnt launch market",

				        Toast.LENGTH_LONG);

					toast.show();

		 }

	}
}
