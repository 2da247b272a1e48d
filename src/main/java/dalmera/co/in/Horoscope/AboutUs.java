/*
 * Shows an about screen whose layout and header image are picked on each resume from the
 * "Language" preference, which defaults to ENGLISH, and then sets the logo. Because the layout is
 * set in onResume rather than onCreate, a language changed elsewhere takes effect when the user
 * comes back. The options menu is rebuilt from the same language value each time it is shown, and
 * its items open Home or Settings with a push-left transition.
 */
package dalmera.co.in.Horoscope;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;

public class AboutUs extends Activity {

	private ImageView applogo;
	private ImageView appName;
	
	private SharedPreferences mPreferences;
	private String Language;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The no-title feature has to be requested before any content view is set, and here that
		// only happens later in onResume.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
	}

	/**
	 * Looks up the logo in whichever layout onResume has just set, so it has to run after
	 * setContentView.
	 */
	private void initControl()
	{
		applogo = (ImageView)findViewById(R.id.imgViewLogo);
        applogo.setImageResource(R.drawable.logo);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		   // Re-inflating each time the menu is about to show makes it follow the current language
		   // rather than the language when the menu was first built.
		   onCreateOptionsMenu(menu);
	       super.onCreateOptionsMenu(menu);
		   return true;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Clearing first stops repeated inflation from adding the items twice.
		menu.clear();		
		MenuInflater inflater = getMenuInflater();
		
		// This uses contains, not equals, and checks ENGLISH first, so a value holding both words
		// gets the English menu and a value holding neither leaves the menu empty.
		if(Language.contains("ENGLISH"))
		{
            inflater.inflate(R.menu.menu_about_us, menu);
		}
        else if (Language.contains("PORTUGUESE"))
        {
        	inflater.inflate(R.menu.menu_about_us_portu, menu);        	
        }
        
		return true;
	}
	
    /**
     * Returns true for every item, including unknown ids, so the selection always counts as
     * handled.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
       Intent i;
 
       switch (item.getItemId())
       {
       case R.id.HomeScreen:
            // launch HomeScreen.class           
            i = new Intent(getApplicationContext(), Home.class);
            startActivity(i);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            break;
            
       case R.id.SettingsScreen:
           // launch settings screen
           Intent in = new Intent(getApplicationContext(), Settings.class);
           startActivity(in);
           overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
           break;
           
	   default:
           break;
       }
 
       return true;
    }
	
	
    @Override
    protected void onResume()
    {
    	super.onResume();
		
		mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Read again on every resume, so it also decides the menu built afterwards.
		Language = mPreferences.getString("Language", "ENGLISH");

		if(Language.contains("ENGLISH") )
        {
      	  	setContentView(R.layout.about_us_eng);
      	  	
    		appName = (ImageView)findViewById(R.id.imgViewHoroscope);    																																							
    		appName.setImageResource(R.drawable.horoscopes);                                                            
        }
        else if (Language.contains("PORTUGUESE") )
        {
        	setContentView(R.layout.about_us_portu);
        	
    		appName = (ImageView)findViewById(R.id.imgViewHoroscope);    																																							
    		appName.setImageResource(R.drawable.horoscope_portugese);                                                            
        }
				
		// Runs after either branch has set the layout.
		initControl();
	}
	
}
