/*
 * Shows a grid of the twelve zodiac sign images with names in the chosen language. Tapping a cell
 * opens AllHoroscopeDetails with that sign's drawable id if a network connection is active, and
 * otherwise shows a warning in the chosen language. Each resume reloads the "Language" preference,
 * the label text and the sign names, measures the display to set the cell size and the shared font
 * size, and then installs a fresh ImageAdapter. That adapter reads imageIDs, arrSignNames, width,
 * height and fontsize straight from the activity. The options menu follows the language and leads
 * to Settings or AboutUs.
 */
package dalmera.co.in.Horoscope;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public class Home extends Activity
{
	private TextView tvPickYourSign;
	private TextView tvZodiacName;
	
	private int width;
	private int height;
	/**
	 * Static and public, so the value set by the latest Home resume can be read from other
	 * classes; the cells created afterwards use it as their text size.
	 */
	public static float fontsize;

	/**
	 * Holds the drawable id of the last sign tapped, which is sent on as ZodiacResourceID.
	 */
	private int SelectedResourceID;
	
	/**
	 * The grid position indexes both this array and arrSignNames, so the order here must match the
	 * order of the sign-name arrays; getCount takes its length from this array.
	 */
	Integer[] imageIDs = {
			R.drawable.aries,
			R.drawable.taurus,
			R.drawable.gemini,
			R.drawable.cancer,
			R.drawable.leo,
			R.drawable.virgo,
			R.drawable.libra,
			R.drawable.scorpio,
			R.drawable.sagittarius,
			R.drawable.capricorn,
			R.drawable.aquarius,
			R.drawable.pisces
	};
	
	private SharedPreferences mPreferences;
	private String Language;
	
	/**
	 * Filled in onResume from the English or the Portuguese string array.
	 */
	private String[] arrSignNames;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);
		
		// Only the label is kept here; its text depends on the language and is set in onResume.
		tvPickYourSign = (TextView) findViewById(R.id.txtViewSign);		
	}
    
	public boolean isInternetOn()
	{
         ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
         
         // Returns true only when an active network exists and is both available and connected;
         // the null check comes first so the later calls are not made on a null.
         if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && 
        		 conMgr.getActiveNetworkInfo().isConnected())
        	 return true;
         else
        	 return false; 
	}

	/**
	 * Builds a cancelable dialog with a single OK button that just closes it.
	 */
	public void ShowAlert(String title, String myMessage)
	{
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
	public boolean onPrepareOptionsMenu(Menu menu) {
		   // Clears and re-inflates on every showing so the menu follows the current language.
		   onCreateOptionsMenu(menu);
	       super.onCreateOptionsMenu(menu);
		   return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.clear();		
		MenuInflater inflater = getMenuInflater();
		
		if(Language.contains("ENGLISH") )
    	{
            inflater.inflate(R.menu.menu_home, menu);
    	}
        else if (Language.contains("PORTUGUESE") )
        {
        	inflater.inflate(R.menu.menu_home_portu, menu);
        }
        
		return true;
	}
	
    /**
     * Returns true for every item, so even ids that match no case count as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
       Intent i;
 
       switch (item.getItemId())
       {
            case R.id.SettingsScreen:
                    // launch settings screen
                    i = new Intent(getApplicationContext(), Settings.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                   break;

             case R.id.AboutUsScreen:
                    // launch about us screen
                    Intent in = new Intent(getApplicationContext(), AboutUs.class);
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
		Resources r = this.getResources();
    	
		mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		Language = mPreferences.getString("Language", "ENGLISH");

		if(Language.contains("ENGLISH") )
        {
      	  	tvPickYourSign.setText(getString(R.string.pick_sign_eng));
      	  	arrSignNames = r.getStringArray(R.array.arrZodiacNames_eng);
        }
        else if (Language.contains("PORTUGUESE") )
        {
        	tvPickYourSign.setText(getString(R.string.pick_sign_portu));
      	  	arrSignNames = r.getStringArray(R.array.arrZodiacNames_portu);
        }
				    	
    	Display display = getWindowManager().getDefaultDisplay(); 
		// width is the full display width; height is 40 less than the display height, and that
		// reduced value drives both the font choice and the cell size.
		width = display.getWidth();  // deprecated
		height = display.getHeight() - 40;  // deprecated
		
		// For a display 800 high, height becomes 760, which falls in the 480 to 854 band, so the
		// font size is 14; a height of exactly 854 fails the strict bound and gets 18.
		if(height <= 480)
		{
			fontsize = 12;
		}
		else if((height > 480) && (height < 854) )
		{
			fontsize = 14;
		}
		else
		{
			fontsize = 18;
		}

		
		
		
		GridView gridView = (GridView) findViewById(R.id.gridview);
	    // A new adapter is set on every resume so the cells pick up the current sign names and
	    // font size.
	    gridView.setAdapter(new ImageAdapter(this));
	
	    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
	    {
		    public void onItemClick(AdapterView parent, View v, int position, long id)
	        {
		    	// Connectivity is checked when the cell is tapped, not when the grid is built.
		    	if(isInternetOn())
		    	{
			    	SelectedResourceID = imageIDs[position];
			    	
		            Intent intent = new Intent();
		            Bundle bun = new Bundle();
		            bun.putInt("ZodiacResourceID", SelectedResourceID);
		            // The sign reaches the next screen as its drawable id, with DailyHoroscopeMode
		            // fixed at 0.
		            bun.putInt("DailyHoroscopeMode", 0);
		            intent.setClass(getApplicationContext(), AllHoroscopeDetails.class);
					intent.putExtras(bun);
		            startActivity(intent);
					// Called right after startActivity so it applies to this launch.
					overridePendingTransition(R.anim.slide_right, R.anim.fade); 
					
		    	}
		    	else
		    	{
			        // If the language matches neither value, no alert is shown.
			        if(Language.contains("ENGLISH") )
			        {
			        	ShowAlert(getString(R.string.warning_eng),getString(R.string.no_internet_eng));
			        }
			        else if (Language.contains("PORTUGUESE") )
			        {
			        	ShowAlert(getString(R.string.warning_portu),getString(R.string.no_internet_portu));
			        }
		    	}
	        }
	    });
    }

	/**
	 * An inner class, not a static one, so it reads the activity's arrays and sizes directly;
	 * getItem and getItemId both just return the position.
	 */
	public class ImageAdapter extends BaseAdapter
	{
	    private Context context;

	    public ImageAdapter(Context context) {
	        this.context = context;
	    }

	    public int getCount()
	    {
	        return imageIDs.length;
	    }

	    public Object getItem(int position)
	    {
	        return position;
	    }

	    public long getItemId(int position)
	    {
	        return position;
	    }

		@Override
	    public View getView(int position, View convertView, ViewGroup parent)
		{
	        View grid;

	        if(convertView == null)
	        {
	            // A new cell has its image fixed to a quarter of width by a quarter of height; on
	            // a 480 by 800 display, height is 760, so the image is 120 by 190.
	            grid = getLayoutInflater().inflate(R.layout.gridcell, null);
	            // The field is overwritten by each new cell, so afterwards it points at the label
	            // of the last cell created.
	            tvZodiacName = (TextView)grid.findViewById(R.id.icon_text);
	            tvZodiacName.setTextSize(fontsize);
	            
	            ImageView iv = (ImageView)grid.findViewById(R.id.icon_image);
	            
	            iv.setMinimumWidth(width/4);
	            iv.setMinimumHeight(height/4);
	            iv.setMaxWidth(width/4);
	            iv.setMaxHeight(height/4);
	            
	            iv.setImageResource(imageIDs[position]);
	            tvZodiacName.setText(arrSignNames[position]);
	        }
	        else
	        {
                // Only the image and the text are bound again here; a reused cell keeps the size
                // and font size it got when it was created.
                grid = convertView;
                // a recycled cell still shows the sign it was created for
                ((ImageView)grid.findViewById(R.id.icon_image)).setImageResource(imageIDs[position]);
                ((TextView)grid.findViewById(R.id.icon_text)).setText(arrSignNames[position]);
	        }

	        return grid;
	    }
	}    
}
