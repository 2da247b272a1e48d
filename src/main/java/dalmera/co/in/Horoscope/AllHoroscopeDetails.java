/*
 * Shows one zodiac sign's horoscope for the day, week or month. onCreate reads the language from
 * default shared preferences and the sign and mode from the intent extras. It fills the header
 * with the localized name, date range and colour from ZodiacInfo, then starts FetchHoroscope,
 * which GETs the feed on a worker thread and parses it with ReadFirstItem. onPostExecute puts the
 * item's title and description into the date and description views, or shows a localized alert
 * when nothing came back. The Weekly and Monthly buttons start a new instance of this screen with
 * mode 1 or 2, and the options menu is re-inflated in the saved language each time it opens.
 */
package dalmera.co.in.Horoscope;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One sign's horoscope for the day, week or month ("DailyHoroscopeMode" 0, 1 or 2), fetched from
 * the horoscope feed off the main thread.
 */
public class AllHoroscopeDetails extends Activity
{
	private ImageView imgZodiacSign;
	private TextView txtZodiacName;
	private TextView txtDateRange;
	private TextView txtCurrentDate;
	private TextView txtDesc;
	private Button btnWeekly;
	private Button btnMonthly;

	/**
	 * Drawable id of the sign; it is both the image shown and the key into every ZodiacInfo
	 * lookup.
	 */
	private int ZodiacResourceID;
	/**
	 * 0, 1 or 2; it goes unchanged into the feed query's mode parameter.
	 */
	private int DailyHoroscopeMode;
	ZodiacInfo objZodiacInfo;

	private SharedPreferences mPreferences;
	/**
	 * Read once in onCreate, so the screen keeps the language in effect when it was created even
	 * if Settings changes it later.
	 */
	private String Language;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.horoscope_details);

		mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// With nothing saved yet, the screen behaves as English.
		Language = mPreferences.getString("Language", "ENGLISH");

		Bundle bun = getIntent().getExtras();
		// OpenHoroscope puts these same two keys; a missing key reads as 0.
		ZodiacResourceID = bun.getInt("ZodiacResourceID");
		DailyHoroscopeMode = bun.getInt("DailyHoroscopeMode");

		imgZodiacSign = (ImageView) findViewById(R.id.imgViewZodiacSign);
		txtZodiacName = (TextView) findViewById(R.id.txtZodiacName);
		txtDateRange = (TextView) findViewById(R.id.txtDateRange);
		txtCurrentDate = (TextView) findViewById(R.id.txtCurrentDate);
		txtDesc = (TextView) findViewById(R.id.txtDesc);
		btnWeekly = (Button) findViewById(R.id.btnWeeklyHoroscope);
		btnMonthly = (Button) findViewById(R.id.btnMonthlyHoroscope);

		imgZodiacSign.setImageResource(ZodiacResourceID);

		objZodiacInfo = new ZodiacInfo();
		String ZodiacNameWithDateRange = null;
		// Branches test with contains, so only values holding ENGLISH or PORTUGUESE pick labels;
		// the collecting-data text stays in txtDesc until the fetch ends, which is what
		// Screens.awaitFetch watches for.
		if(Language.contains("ENGLISH"))
		{
			ZodiacNameWithDateRange = objZodiacInfo.GetZodiacSignNameByID(ZodiacResourceID);
			txtDesc.setText(getString(R.string.collecting_data_eng));
			btnWeekly.setText(getString(R.string.weekly_eng));
			btnMonthly.setText(getString(R.string.monthly_eng));
		}
		else if(Language.contains("PORTUGUESE"))
		{
			ZodiacNameWithDateRange = objZodiacInfo.GetZodiacSignNamePortugeseByID(ZodiacResourceID);
			txtDesc.setText(getString(R.string.collecting_data_portu));
			btnWeekly.setText(getString(R.string.weekly_portu));
			btnMonthly.setText(getString(R.string.monthly_portu));
		}

		// The name stands before the first comma, the date range after it.
		int comma = ZodiacNameWithDateRange.indexOf(',');
		// For "Leo,( July 23 - August 22 )" the comma is at index 3, giving "Leo" here and "( July
		// 23 - August 22 )" below.
		String ZodiacName = ZodiacNameWithDateRange.substring(0, comma);
		txtZodiacName.setText(ZodiacName);
		txtDateRange.setText(ZodiacNameWithDateRange.substring(comma + 1));
		// Looked up by the localized name; ZodiacInfoTest checks that English and Portuguese names
		// give the same colour.
		findViewById(R.id.RLZodiacSign).setBackgroundResource(
				objZodiacInfo.GetColorCodeByZodiacSignName(ZodiacName));

		// Starts a new instance rather than refetching here, so Back returns to the daily screen.
		btnWeekly.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				OpenHoroscope(1);
			}
		});
		btnMonthly.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				OpenHoroscope(2);
			}
		});

		// The feed is asked by the English name whatever the screen language.
		String EnglishName = objZodiacInfo.GetZodiacSignNameByID(ZodiacResourceID).split(",")[0];
		// For Leo in daily mode the request is feed_url + "?sign=Leo&mode=0"; the name is appended
		// as is, without encoding.
		new FetchHoroscope().execute(getString(R.string.feed_url) + "?sign=" + EnglishName
				+ "&mode=" + DailyHoroscopeMode);
	}

	/**
	 * Opens this screen again for the same sign in another mode; Back returns here.
	 */
	private void OpenHoroscope(int mode)
	{
		Bundle bun = new Bundle();
		bun.putInt("ZodiacResourceID", ZodiacResourceID);
		bun.putInt("DailyHoroscopeMode", mode);
		Intent i = new Intent(getApplicationContext(), AllHoroscopeDetails.class);
		i.putExtras(bun);
		startActivity(i);
		// Called right after startActivity so the slide animation applies to this transition.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Reads the title and description of the feed's first item, or null when it has none.
	 */
	static HoroscopeDetails ReadFirstItem(InputStream in) throws XmlPullParserException, IOException
	{
		// Passing a null encoding to setInput lets the parser work the encoding out from the
		// stream.
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, null);
		// Title and description tags outside an item, such as the channel's own, are skipped until
		// the first item opens.
		boolean inItem = false;
		String title = null;
		String description = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
		{
			if (event == XmlPullParser.START_TAG)
			{
				// nextText returns the element's text and leaves the parser on its end tag, so the
				// loop's next() moves past it.
				if (parser.getName().equals("item"))
					inItem = true;
				else if (inItem && parser.getName().equals("title"))
					title = parser.nextText();
				else if (inItem && parser.getName().equals("description"))
					description = parser.nextText();
			}
			else if (event == XmlPullParser.END_TAG && parser.getName().equals("item"))
			{
				// Returns at the first closing item tag, so later items are never read; either
				// field is null if that item lacked the tag.
				return new HoroscopeDetails(title, description);
			}
		}
		// Reached when the document ends without a closed item, which onPostExecute treats like a
		// failed request.
		return null;
	}

	/**
	 * GETs the feed on a worker thread and shows the horoscope, or the no-internet alert, on the
	 * main thread.
	 */
	private class FetchHoroscope extends AsyncTask<String, Void, HoroscopeDetails>
	{
		@Override
		protected HoroscopeDetails doInBackground(String... url)
		{
			try
			{
				// Only the first argument is used; execute is always given exactly one URL here.
				HttpURLConnection con = (HttpURLConnection) new URL(url[0]).openConnection();
				try
				{
					// Any status other than 200 ends as null, the same as a network failure.
					if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
						return null;
					return ReadFirstItem(con.getInputStream());
				}
				finally
				{
					// Runs after ReadFirstItem has consumed the stream, and also on the early
					// return or an exception.
					con.disconnect();
				}
			}
			catch (IOException | XmlPullParserException e)
			{
				// Connection and parse errors both become null; the alert is the only sign of
				// them.
				return null;
			}
		}

		@Override
		protected void onPostExecute(HoroscopeDetails details)
		{
			// onPostExecute runs on the main thread, so the views can be set here directly.
			if (details != null)
			{
				txtCurrentDate.setText(details.GetTitle());
				txtDesc.setText(details.GetDescription());
			}
			else if(Language.contains("ENGLISH"))
			{
				ShowAlert(getString(R.string.warning_eng), getString(R.string.no_internet_eng));
			}
			else if(Language.contains("PORTUGUESE"))
			{
				ShowAlert(getString(R.string.warning_portu), getString(R.string.no_internet_portu));
			}
		}
	}

	public void ShowAlert(String title, String myMessage)
	{
		// Cancelable, so Back also closes it; the OK button only dismisses it.
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.alert_logo)
		.setTitle(title)
		.setMessage(myMessage)
		.setCancelable(true)
		.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				// only dismisses the dialog
			}
		})
		.show();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Rebuilding here makes the menu follow the current language each time it opens.
		onCreateOptionsMenu(menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Clearing first keeps items from piling up, since onPrepareOptionsMenu calls this every
		// time the menu opens.
		menu.clear();
		MenuInflater inflater = getMenuInflater();
		if(Language.contains("ENGLISH"))
		{
			inflater.inflate(R.menu.menu_for_all, menu);
		}
		else if(Language.contains("PORTUGUESE"))
		{
			inflater.inflate(R.menu.menu_for_all_portu, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent i;
		// Any other item is reported as handled without opening a screen.
		switch (item.getItemId())
		{
		case R.id.HomeScreen:
			i = new Intent(getApplicationContext(), Home.class);
			break;
		case R.id.SettingsScreen:
			i = new Intent(getApplicationContext(), Settings.class);
			break;
		case R.id.AboutUsScreen:
			i = new Intent(getApplicationContext(), AboutUs.class);
			break;
		default:
			return true;
		}
		// The new screen is stacked on top; this one is not finished.
		startActivity(i);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		return true;
	}
}
