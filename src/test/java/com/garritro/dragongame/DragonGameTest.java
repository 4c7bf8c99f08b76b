/*
 * Drives the game under Robolectric the way a device would: the application starts, the manifest's
 * launcher activity is created, and the contact picker is opened through the application over a
 * faked contacts cursor. The service classes on this classpath only write log lines, so most
 * checks search those lines with logged(), and sent texts are collected by SentTexts. Picker tests
 * follow one order: openPicker waits for the loader thread, checkAndSend ticks rows and opens the
 * confirm dialog, and then a dialog button confirms or cancels.
 */
package com.garritro.dragongame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.widget.CheckBox;
import android.widget.ListView;

import com.garritro.BaseActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DragonGameTest.SentTexts.class)
public class DragonGameTest {

	// Keeps every text message sent, where Robolectric keeps only the last
	@Implements(SmsManager.class)
	public static class SentTexts extends ShadowSmsManager {
		static final List<String> sent = new ArrayList<String>();

		@Implementation
		protected void sendTextMessage(String to, String from, String text, PendingIntent sentIntent, PendingIntent deliveryIntent) {
			sent.add(to + ": " + text);
		}
	}

	/**
	 * Robolectric creates the manifest's application and runs its onCreate before each test, so
	 * the start-up log lines already exist when a test begins.
	 */
	private final DragonGameApplication app = (DragonGameApplication) RuntimeEnvironment.getApplication();

	// Starts the manifest's launcher activity, as Android does
	private BaseActivity launch() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start and resume, so by the time this returns BaseActivity.onCreate
		// has joined the activity to app and called onSetupExtra. The cast fails if the launcher
		// is not a BaseActivity.
		return (BaseActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// This matches a substring of any message under the tag, so a check can ignore the
			// rest of the line, such as the user id W3i appends.
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void appStartsCrashReportingAndTapjoy() {
		// No activity has been launched in this test, so these results come from the application's
		// start-up alone.
		assertFalse(app.requiresInternet);
		assertFalse(app.mShowLoadingScreenOverlay);
		assertTrue(logged("DragonGame", "log key DragonGame_Log_Text"));
		assertTrue(logged("Crittercism", "started with key \"\""));
		assertTrue(logged("Tapjoy", "connected with app id \"\", secret key \"\""));
	}

	@Test
	public void launcherJoinsTheAppAndStartsTheServices() throws Exception {
		BaseActivity activity = launch();
		assertSame(activity, app.mBaseActivity);
		assertTrue(logged("W3i", "app id 0, publisher examplestudio, app Little Dragons, package com.garritro.dragongame"));
		assertTrue(logged("Parse", "started with app id \"\", client key \"\""));
		assertTrue(logged("Chartboost", "started with app id \"\", app signature \"\""));
		assertTrue(logged("AppLovin", "package com.garritro.dragongame"));
	}

	@Test
	public void onlyTheTutorialEventReportsAction130() throws Exception {
		// Launching first sets app.mBaseActivity, as on a device, before any event arrives.
		launch();
		app.CheckEventName("Dragon_LevelUp");
		assertFalse(logged("W3i", "completed"));
		app.CheckEventName("Dragon_TutorialFinished");
		assertTrue(logged("W3i", "action 130 completed"));
	}

	// Opens the picker from the launcher as the native engine does, over the device's contacts given as name, address pairs
	private ContactListPicker openPicker(boolean sms, String... contacts) throws Exception {
		BaseActivity activity = launch();
		RoboCursor cursor = new RoboCursor();
		// readContacts looks up each column by name, so these must be the two names it asks for.
		// Phone.DISPLAY_NAME holds the same name as Contacts.DISPLAY_NAME.
		cursor.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, sms ? Phone.NUMBER : Email.ADDRESS));
		Object[][] rows = new Object[contacts.length / 2][];
		for (int i = 0; i < rows.length; i++) {
			// Arguments pair up into rows. With six arguments, rows[1] is contacts[2] and
			// contacts[3]; an odd last argument is dropped by the integer division.
			rows[i] = new Object[] { contacts[2 * i], contacts[2 * i + 1] };
		}
		cursor.setResults(rows);
		shadowOf(app.getContentResolver()).setCursor(sms ? Phone.CONTENT_URI : Email.CONTENT_URI, cursor);
		if (sms) {
			app.ShowSMSContactList("");
		} else {
			app.ShowEmailContactList("");
		}
		// The application starts the picker from the launched activity, so the picker's intent,
		// extras included, is taken from there.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ContactListPicker picker = Robolectric.buildActivity(ContactListPicker.class, intent).setup().get();
		// This waits up to 500 rounds of 10 ms, about 5 s, for the loader thread. Each round idles
		// the main looper so that the handler's message can run there, and adapter stays null
		// until it does.
		for (int i = 0; i < 500 && picker.adapter == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(picker.loadingDialog.isShowing());
		return picker;
	}

	// Checks the rows at these positions and presses the send button
	private static AlertDialog checkAndSend(ContactListPicker picker, int... positions) {
		// getChildAt counts only visible rows, so these positions match adapter positions only
		// while the list is scrolled to the top, as it is straight after openPicker.
		ListView list = picker.getListView();
		for (int position : positions) {
			((CheckBox) list.getChildAt(position).findViewById(R.id.checkbox)).setChecked(true);
		}
		picker.findViewById(R.id.send).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void emailInviteGoesToTheCheckedContactsOnly() throws Exception {
		ContactListPicker picker = openPicker(false, "Carl", "carl@example.com", "Anna", "anna@example.com", "Bob", "bob@example.com");
		// Rows are sorted by name, so Anna, Bob and Carl sit at 0, 1 and 2, and checking 0 and 2
		// picks Anna and Carl.
		AlertDialog dialog = checkAndSend(picker, 0, 2);
		assertEquals("Send 2 invites via Email and each 2 Cash if they join!",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent email = shadowOf(picker).getNextStartedActivity();
		assertArrayEquals(new String[] { "anna@example.com", "carl@example.com" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("You should get the dragon game because it is cool.", email.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(picker.isFinishing());
	}

	@Test
	public void smsInviteGoesToTheCheckedContactsOnly() throws Exception {
		// sent is a static list that nothing else empties, so it is cleared before this test fills
		// it.
		SentTexts.sent.clear();
		ContactListPicker picker = openPicker(true, "Carl", "555-0003", "Anna", "555-0001", "Bob", "555-0002");
		// Checking Carl (row 2) before Anna (row 0) and expecting Carl's number first shows that
		// texts follow the order in which rows were checked, not the list order.
		AlertDialog dialog = checkAndSend(picker, 2, 0);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("555-0003: You should get the dragon game because it is cool.",
				"555-0001: You should get the dragon game because it is cool."), SentTexts.sent);
		assertTrue(picker.isFinishing());
	}

	@Test
	public void cancelSendsNothing() throws Exception {
		ContactListPicker picker = openPicker(false, "Anna", "anna@example.com");
		AlertDialog dialog = checkAndSend(picker, 0);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(picker).getNextStartedActivity());
		assertFalse(picker.isFinishing());
	}

	@Test
	public void scrolledRowsShowOnlyTheCheckedContacts() throws Exception {
		String[] contacts = new String[80];
		for (int i = 0; i < 40; i++) {
			contacts[2 * i] = "Name " + (10 + i);
			contacts[2 * i + 1] = i + "@example.com";
		}
		ContactListPicker picker = openPicker(false, contacts);
		// Only row 0 is checked, and the dialog is dismissed without pressing either button, so
		// nothing is sent.
		checkAndSend(picker, 0).dismiss();
		ListView list = picker.getListView();
		for (int position : new int[] { 5, 10, 39, 5, 0 }) {
			list.setSelection(position);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			for (int i = 0; i < list.getChildCount(); i++) {
				CheckBox box = list.getChildAt(i).findViewById(R.id.checkbox);
				// After each scroll, a visible row may show a tick only if it is adapter position
				// 0, so a reused row view that kept a stale tick fails here.
				assertEquals(list.getFirstVisiblePosition() + i == 0, box.isChecked());
			}
		}
		assertEquals(Arrays.asList(picker.adapter.getItem(0)), picker.adapter.selected);
	}

	@Test
	public void sectionsStartAtEachFirstLetter() throws Exception {
		ContactListPicker picker = openPicker(false, "Bob", "b@example.com", "Anna", "a@example.com", "Bea", "e@example.com", "Al", "l@example.com");
		// Once sorted, the names are Al, Anna, Bea and Bob, so section A starts at position 0 and
		// section B at position 2.
		assertArrayEquals(new Object[] { "A", "B" }, picker.adapter.getSections());
		assertEquals(0, picker.adapter.getPositionForSection(0));
		assertEquals(2, picker.adapter.getPositionForSection(1));
	}
}
