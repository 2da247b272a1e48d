package dalmera.co.in.Horoscope;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.ToggleButton;

/**
 * Screen that edits the saved preferences "ZodiacName", "ZodiacStatus" and "Language", and shows
 * its layout, spinners and menu in the saved language.
 */
public class Settings extends Activity 
{
	private ToggleButton togglebutton;
	private Spinner spinnerZodiacSign;
	private Spinner spinnerLanguages;
	private String ZodiacName;
	private String Language;
	private String selectedZodiacName;
	private String selectedLanguage;
	/**
	 * Static, but every onCreate reassigns it, so it always reads the default preferences of the
	 * current context.
	 */
	private static SharedPreferences mPreferences;
	private Button UpdateSettings;
	
	private int resourceID;
	int status;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		Language = mPreferences.getString("Language", "ENGLISH");
		ZodiacName = mPreferences.getString("ZodiacName", "Aries");
		// The language is matched by substring. Only a value containing ENGLISH or PORTUGUESE sets
		// a layout and finds the spinners, which initControls needs.
		if(Language.contains("ENGLISH"))
		{
			setContentView(R.layout.settings_eng);
			PopulateSpinnerZodiacSignNameEnglish();
			PopulateSpinnerLanguageEng();
		}else if(Language.contains("PORTUGUESE")){
			setContentView(R.layout.settings_portu);
			PopulateSpinnerZodiacSignNamePortugese();
			// The language spinner always lists arrLanguageEnglish, so the saved "Language" value
			// is always one of those strings, whatever the screen language.
			PopulateSpinnerLanguageEng();
		}		
		initControls();
	}// onCreate end

	private void LoadSelectedLang() 
	{
		Language = mPreferences.getString("Language", "ENGLISH");

		// This is the same array the spinner was filled from, so index i is the spinner position.
		// If nothing matches, the spinner keeps its first item.
		String[] arrLanguage = getResources().getStringArray(R.array.arrLanguageEnglish);
		for (int i = 0; i < arrLanguage.length; i++)
		{
			if (arrLanguage[i].equals(Language))
			{
				spinnerLanguages.setSelection(i);
				break;
			}

		}
	}

	// Init Controls
	private void initControls() 
	{
		/**
		 * Get Zodiac sign name & disclaimer status which are saved in
		 * Preferences
		 */
		
		ZodiacName = mPreferences.getString("ZodiacName", "Aries");
		// Get the array of Zodiac sign in spinner
		String[] arrZodiacName =getResources()
				.getStringArray(R.array.arrZodiacNames_eng);
		String[] arrZodiacNamePortu = getResources().getStringArray(R.array.arrZodiacNames_portu);
		// The saved name is in the language it was picked in. Both name arrays keep the same sign
		// order, so the index found in either is the position in whichever zodiac list is shown.
		for (int i = 0; i < arrZodiacName.length; i++) {
			if (arrZodiacName[i].equals(ZodiacName) || arrZodiacNamePortu[i].equals(ZodiacName)) {
				spinnerZodiacSign.setSelection(i);
				break;
			}

		}
		
		LoadSelectedLang();
		
		// Init Toggle button
		togglebutton = (ToggleButton) findViewById(R.id.btnStatus);
		// Defaults to false (unchecked) until the user has saved settings once.
		boolean ZodiacStatus = mPreferences.getBoolean("ZodiacStatus", false);
		togglebutton.setChecked(ZodiacStatus);
		
		// This is looked up by name at runtime. An id of 0 (name not found) leaves the button with
		// no background.
		resourceID = getResources().getIdentifier("button_bg", "drawable",
				"dalmera.co.in.Horoscope");
		
		UpdateSettings = (Button) findViewById(R.id.btnUpdate);
		UpdateSettings.setBackgroundResource(resourceID);
		UpdateSettings.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				selectedZodiacName = spinnerZodiacSign.getSelectedItem().toString();
				
				selectedLanguage = spinnerLanguages.getSelectedItem().toString();
				
				// commit() writes synchronously, so btnClicked below reads back the language just
				// chosen.
				SharedPreferences.Editor editor = mPreferences.edit();
				editor.putString("ZodiacName", selectedZodiacName);
				editor.putBoolean("ZodiacStatus", togglebutton.isChecked());
				editor.putString("Language", selectedLanguage);
				editor.commit();
				// Rebuilds the screen in the new language before the alert is shown, so the alert
				// appears over the new layout.
				btnClicked();
				
				if(selectedLanguage.contains("ENGLISH"))
				{
					ShowAlert(getString(R.string.app_name), getString(R.string.settings_updation_msg_eng));
				}
				else if(selectedLanguage.contains("PORTUGUESE")){
					
					ShowAlert(getString(R.string.app_name), getString(R.string.settings_updation_msg_portu));
				}
			}
		});
	}
	
	/**
	 * setContentView replaces every view, so the spinners, toggle and button must be found again
	 * and the listener attached again by initControls.
	 */
	private void btnClicked() 
	{
		Language = mPreferences.getString("Language", "ENGLISH");

		if(Language.contains("ENGLISH"))
		{
			setContentView(R.layout.settings_eng);
			PopulateSpinnerZodiacSignNameEnglish();
			PopulateSpinnerLanguageEng();
		}
		else if(Language.contains("PORTUGUESE")){
			setContentView(R.layout.settings_portu);
			PopulateSpinnerZodiacSignNamePortugese();
			PopulateSpinnerLanguageEng();
		}
		initControls();
	}

	/**
	 * This method is used to populate the English Zodiac sign spinner 
	 */
	private void PopulateSpinnerZodiacSignNameEnglish() 
	{
		spinnerZodiacSign = (Spinner) findViewById(R.id.spinnerZodiacSign);
		// Create array adapter to populate spinner values from string resource
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.arrZodiacNames_eng, R.layout.spinner_layout);
		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner
		spinnerZodiacSign.setAdapter(adapter);

	}
	
	/**
	 * This method is used to populate the Portugese Zodiac sign spinner 
	 */
	private void PopulateSpinnerZodiacSignNamePortugese() 
	{
		spinnerZodiacSign = (Spinner) findViewById(R.id.spinnerZodiacSign);
		// Create array adapter to populate spinner values from string resource
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.arrZodiacNames_portu, R.layout.spinner_layout);
		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner
		spinnerZodiacSign.setAdapter(adapter);

	}

	
	/**populateSpinnerLanguageEng
	 * This method is used to populate language setting spinner 
	 */
	private void PopulateSpinnerLanguageEng() {
		spinnerLanguages = (Spinner) findViewById(R.id.spinnerLanguageOption);
		// Create an array adapter to populate spinner values from string
		// resource
		ArrayAdapter<CharSequence> adp = ArrayAdapter.createFromResource(this,
				R.array.arrLanguageEnglish, R.layout.spinner_layout);

		adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerLanguages.setAdapter(adp);

	}
	
	
	/**
	 * The empty OK handler only dismisses the dialog. Because the dialog is cancelable, back also
	 * closes it.
	 */
	public void ShowAlert(String title, String myMessage)
	{
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.alert_logo)
		.setTitle(title)
		.setMessage( myMessage)
		.setCancelable(true)
		.setNeutralButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton){
			}
		})
		.show();
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Rebuilds the menu every time it opens, so a language saved on this screen takes effect
		// without restarting.
		onCreateOptionsMenu(menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Needed because this runs on every prepare. Without it, the items would be added again
		// each time.
		menu.clear();
		MenuInflater inflater = getMenuInflater();
		if(Language.contains("ENGLISH"))
		{
			inflater.inflate(R.menu.menu_settings, menu);
		}
		else if(Language.contains("PORTUGUESE"))
		{
			inflater.inflate(R.menu.menu_settings_portu, menu);
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Handle item selection
		switch (item.getItemId()) 
		{
		case R.id.HomeScreen:
			Intent i = new Intent(getApplicationContext(),Home.class);
			startActivity(i);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			
			break;
		case R.id.AboutUsScreen:
			Intent in = new Intent(getApplicationContext(),AboutUs.class);
			startActivity(in);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		default:
			break;
		}
		// Reports every item as handled, including unknown ids.
		return true;
	}
}// Activity End
