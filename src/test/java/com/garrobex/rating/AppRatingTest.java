/*
 * Robolectric tests for the rate prompt: five calls show nothing, the sixth shows a Rate/Later
 * dialog, and either answer stops later prompts. Each call builds a new AppRating, so the count
 * and the stop must be stored outside the instance.
 */
package com.garrobex.rating;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppRatingTest {

	private final Activity activity = Robolectric.setupActivity(Activity.class);

	private AlertDialog ask(int calls) {
		// Clears the last tracked dialog, so a null result means these calls showed none.
		ShadowAlertDialog.reset();
		for (int i = 0; i < calls; i++) new AppRating().setRateAlert(activity);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs posted main-thread work, so the click's effects finish before the asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void sixthCallAsks() {
		assertNull(ask(5));
		AlertDialog dialog = ask(1);
		assertEquals("Rate this app?", shadowOf(dialog).getMessage());
		assertEquals("Rate", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
	}

	@Test
	public void rateOpensStoreAndEndsAsking() {
		click(ask(6), AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.bootyshorts.theappsportal",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertNull(ask(1));
	}

	@Test
	public void laterEndsAsking() {
		AlertDialog dialog = ask(6);
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(ask(1));
	}

	@Test
	public void noStoreShowsToast() {
		// Makes starting an activity with no matching handler fail, which sends the Rate click
		// down the toast path.
		shadowOf(activity.getApplication()).checkActivities(true);
		click(ask(6), AlertDialog.BUTTON_POSITIVE);
		assertEquals("couldnt launch market", ShadowToast.getTextOfLatestToast());
	}
}
