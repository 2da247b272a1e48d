/*
 * Shows a splash screen in the saved language and, on a tap, opens either the chosen sign's
 * horoscope or the home screen. onCreate reads the Language preference to pick the layout and
 * title image. GoToNextScreen then wires the continue button, whose handler reads the saved sign
 * name and status flag and resolves the sign's image ID through ZodiacInfo.
 */
package dalmera.co.in.Horoscope;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Splash extends Activity
{
	private ImageView appName;
	private ImageView applogo;
	private ImageButton ClickToContinue;
	private int ZodiacSignImageID;
	ZodiacInfo objZodiacInfo;
	
	
	/**
	 * One Bundle is kept for the activity's whole life; each click overwrites the same two keys
	 * before the Bundle is attached to the Intent.
	 */
	final Bundle bun=new Bundle();
	private SharedPreferences mPreferences;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{ 
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		mPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Falls back to ENGLISH when no language has been saved, so a first launch gets the
		// English layout and title image.
		String Language = mPreferences.getString("Language", "ENGLISH");
		
		if(Language.contains("ENGLISH"))
		{
			setContentView(R.layout.splash_eng);
			appName = (ImageView) findViewById(R.id.FLHoroscope);
			appName.setImageResource(R.drawable.horoscopes);
		}
		else if(Language.contains("PORTUGUESE")){
			setContentView(R.layout.splash_portu);
			appName = (ImageView) findViewById(R.id.FLHoroscope);
			appName.setImageResource(R.drawable.horoscope_portugese);
		}

		// Must run after setContentView, because it looks up the logo and button in the layout
		// just inflated.
		GoToNextScreen();
	}
	
	
	private void GoToNextScreen()
	{
		applogo = (ImageView) findViewById(R.id.FLLogo);
		applogo.setImageResource(R.drawable.logo);

		ClickToContinue = (ImageButton) findViewById(R.id.btnClickToContinue);
		ClickToContinue.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				/**
				 * Check Disclaimer's  status and Zodiac sign name from preferences
				 */
				  String ZodiacName = mPreferences.getString("ZodiacName", "");
				  boolean ZodiacStatus = mPreferences.getBoolean("ZodiacStatus",false);
				  
				  
				/**
				 * If Disclaimer's status is true
				 * open all horoscope screen
				 * else
				 * Open home screen 
				 */
				  if (ZodiacStatus && !ZodiacName.equals("")) 
				  {
					    objZodiacInfo =new ZodiacInfo();
						// Returns 0 if the saved name matches no sign in either language, and that
						// 0 is then passed on as ZodiacResourceID.
						ZodiacSignImageID=objZodiacInfo.GetImageIDByZodiacSignName(ZodiacName);
						
						bun.putInt("ZodiacResourceID", ZodiacSignImageID);
		    			bun.putInt("DailyHoroscopeMode", 0);
						Intent i = new Intent(getApplicationContext(),
								AllHoroscopeDetails.class);
						i.putExtras(bun);
						
						// start all horoscope details screen
						startActivity(i);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						// close this activity
						finish();
				  }
				  else
				  {
					  	// Both branches finish the splash after starting the next screen, so
					  	// pressing Back does not return to it.
					  	Intent i = new Intent(getApplicationContext(),Home.class);
					  	startActivity(i);
					  	overridePendingTransition(R.anim.fade,R.anim.hold);
					  	// close this activity
					  	finish();
				  }
				
			}// onClick Ends
		});

	}
}// Class end
