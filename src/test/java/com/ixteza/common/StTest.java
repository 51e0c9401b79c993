/*
 * Tests the St helpers under Robolectric. Ping output is parsed through a real shell, and network
 * codes are read from shadowed connectivity and telephony services. Text normalisation, regex
 * helpers, line wrapping by width and relative day labels are checked too. The last test sizes a
 * ListView to fit all its items.
 */
package com.ixteza.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StTest {
	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void pingDelayAveragesFirstFourReplies() {
		// The \\n reaches printf as a newline escape, run by the host shell.
		String reply = "64 bytes from localhost: icmp_seq=1 ttl=64 time=%s ms\\n";
		String replies = String.format(reply + reply + reply + reply + reply, "10.0", "20.0", "30.0", "40.0", "500.0");
		// Only the first four times count: (10+20+30+40)/4 = 25, so the 500 ms reply is ignored
		// and no decimals remain.
		assertEquals("25", St.execShellStr("printf 'PING localhost\\n" + replies + "'"));
		// A reply on stderr must still be read, and 7.2 becomes 7.
		assertEquals("7", St.execShellStr("printf '" + String.format(reply, "7.2") + "' >&2"));
		assertNull(St.execShellStr("printf 'Request timeout\\n'"));
	}

	static NetworkInfo network(int type, String name) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
		// newInstance takes no type name, so it is set by reflection.
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	@Test
	public void networkTypeAndName() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		// No active network gives 0; Wi-Fi gives 100.
		assertEquals(0, St.getNetWorkType(context));
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, "WIFI"));
		assertEquals(100, St.getNetWorkType(context));
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
		// On mobile the telephony type decides: LTE is expected as 3, and EDGE as 2 and not fast.
		shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		assertEquals(3, St.getNetWorkType(context));
		shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
		assertFalse(St.isFastMobileNetwork(context));
		assertEquals(2, St.getNetWorkType(context));

		assertEquals("无网络", St.getNetWorkTypeName(0));
		assertEquals("3G", St.getNetWorkTypeName(3));
		assertEquals("WIFI", St.getNetWorkTypeName(100));
		assertEquals("4G", St.getNetWorkTypeName(-1));
		// An unknown code such as 7 gives an empty name.
		assertEquals("", St.getNetWorkTypeName(7));
	}

	@Test
	public void textRules() {
		// Trims, turns full-width brackets and punctuation into ASCII, and drops 『』.
		assertEquals("[新]!书名", St.StringFilter(" 【新】！『书名』 "));
		assertEquals("Ａ\u3000１", St.ToSBC("A 1"));
		assertEquals("A 1", St.ToDBC("Ａ\u3000１"));
		// Group 1 is returned, or empty when the pattern has no group or no match.
		assertEquals("12", St.GetFirstMatch("speed=12KB", "speed=(\\d+)"));
		assertEquals("", St.GetFirstMatch("speed=12KB", "speed=\\d+"));
		assertEquals("", St.GetFirstMatch("speed=KB", "speed=(\\d+)"));
		assertTrue(St.IsMatch("a4G", "\\dG"));
		assertFalse(St.IsMatch("wifi", "\\dG"));
		assertEquals(42, St.toInteger("42"));
		assertEquals(0, St.toInteger("4.2"));
		assertTrue(St.IsNullOrEmpty(null));
		assertTrue(St.IsNullOrEmpty(""));
		assertFalse(St.IsNullOrEmpty(" "));

		String words = "abcdefghij";
		// Width 0 leaves the text whole; 30 px at 14 sp forces breaks that only insert newlines.
		assertEquals(words, St.getReLineString(0f, words, 14f, context));
		String wrapped = St.getReLineString(30f, words, 14f, context);
		assertTrue(wrapped.contains("\n"));
		assertEquals(words, wrapped.replace("\n", ""));
	}

	@Test
	public void dateLabelCountsDaysAcrossYears() {
		// Times come from today's calendar, so 今天, 明天 and 后天 hold on any run day; a year ahead
		// falls back to y-M-d without zero padding.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 8);
		day.set(Calendar.MINUTE, 5);
		assertEquals("今天 08:05", St.getNormalDate(format.format(day.getTime())));
		day.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals("明天 08:05", St.getNormalDate(format.format(day.getTime())));
		day.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals("后天 08:05", St.getNormalDate(format.format(day.getTime())));
		day.add(Calendar.YEAR, 1);
		String yearAhead = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
		assertEquals(yearAhead + " 08:05", St.getNormalDate(format.format(day.getTime())));
		assertTrue(St.getNormalDate("not a date").startsWith("今天 "));
	}

	@Test
	public void listViewHeightFitsAllItems() {
		ListView list = new ListView(context);
		list.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 100));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
				new String[] { "a", "b", "c" });
		St.setListViewHeight(adapter, list);
		android.view.View item = adapter.getView(0, null, list);
		item.measure(0, 0);
		// Expected: item heights summed plus one divider between each pair, 3 items and 2
		// dividers, and a top margin of 10.
		assertEquals(3 * item.getMeasuredHeight() + 2 * list.getDividerHeight(), list.getLayoutParams().height);
		assertEquals(10, ((ViewGroup.MarginLayoutParams) list.getLayoutParams()).topMargin);
	}
}
