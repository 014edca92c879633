/*
 * Builds an App Inventor navigation drawer at runtime and lays it over the screen's existing
 * content. The drawer is a list of text items that slides in from the leading edge. CreateSidebar
 * uses the Width and BackgroundColor values as they stand when it is called. CreateNavigation uses
 * a fixed width and a nearly transparent background, and it also wires up the action bar's home
 * button. Both builders turn a tap on an item into the AfterSelecting event. NavigationEnabled
 * opens or closes whichever drawer was built most recently.
 */
package com.calsanix.NavigationDrawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@DesignerComponent(
    	category = ComponentCategory.EXTENSION, 
    	description = "Join Acme Community at <a href=\"http://community.acme.example\" target=\"ab\">http://community.acme.example</a>" 
		+" <p>Navigation Drawer",
		nonVisible = true,
		iconName = "http://www.acme.example/extensions/icons/extensionIcon.png",
		version = NavigationDrawer.VERSION
	)

@SimpleObject(external = true)
@UsesLibraries(libraries = "android-support-v4.jar")
public class NavigationDrawer extends AndroidNonvisibleComponent implements Component {

	public static final int VERSION = 1;

	private static final String LOG_TAG = "NavigationDrawer";
	/**
	 * Drawer built by the most recent Create call. Each call replaces it, and NavigationEnabled
	 * acts on it. It stays null until the first call.
	 */
	private DrawerLayout drawerLayout;
	/**
	 * Assigned in each Create method by casting the form context.
	 */
	private android.app.Activity activity;
	
	/**
	 * Only CreateNavigation assigns this toggle.
	 */
	private ActionBarDrawerToggle mDrawerToggle;
	private Context context;
	/**
	 * Items of the last CreateSidebar call. CreateNavigation builds its own local list instead.
	 */
	private ArrayList<String> myList;
	private ComponentContainer container;
	// default values
	private int backgroundColor;
	/**
	 * Width in dp, converted to pixels when CreateSidebar runs. For example, 320 at density 2.0
	 * gives 640 px.
	 */
	private int width = 320;

	/**
	 * The same params size the sidebar list and the content view that CreateSidebar adds to the
	 * activity.
	 */
	private DrawerLayout.LayoutParams layoutParams;
	private LinearLayout layout;
	private RelativeLayout relative;
	private LinearLayout.LayoutParams layoutParam;
    private LinearLayout ll,ll2;
    private TextView tv;
    private View view;
    private String colorBG, colorFont;
    private int sizeText;
    private int ejey, ejex;
    private EditText et;
    private Button buttonToast;

	/**
	 * Only stores defaults, the container and its context. No views exist until a Create method is
	 * called.
	 */
	public NavigationDrawer(ComponentContainer container) {
		super(container.$form());
		colorBG = "#4862A3";
		colorFont = "#FFFFFF";
		sizeText = 14;
		this.ejey = 0;
		this.ejex = 0;
		this.container = container;
		this.context = container.$context();
		// Default sidebar background as opaque ARGB. CreateSidebar applies it to the sidebar's list.
		backgroundColor = Color.LTGRAY;
	}
	
	@SimpleFunction(description = "Creates a left sidebar that can be swiped to open")
	public void CreateSidebar(YailList listItem)
	{
		// The context must be an Activity, because the cast throws ClassCastException otherwise.
		activity = (Activity)context;
		myList = new ArrayList<String>();
		// Each list element becomes a string. An empty list yields an empty drawer.
		Collections.addAll(myList, listItem.toStringArray());

		drawerLayout = new DrawerLayout(context);

		// DrawerLayout treats a child without gravity as main content, so this frame fills the
		// screen behind the drawer.
		final FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setId(2); 

		final ListView listView = new ListView(context);

		// Width is converted here, so a later Width change affects only the next sidebar built.
		layoutParams = new DrawerLayout.LayoutParams(convertDpToPixels(width), LayoutParams.MATCH_PARENT);
		// START gravity is what makes DrawerLayout treat the list as the sliding drawer rather
		// than content.
		layoutParams.gravity = Gravity.START; 
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, myList);

		// Set the ArrayAdapter as the ListView's adapter.
		listView.setAdapter(adapter);
		// The background color is read at build time, the same as Width.
		listView.setBackgroundColor(backgroundColor);

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// The position is zero-based, so the first item reports 0 along with its text.
				String itemValue = (String) listView.getItemAtPosition(position);
				AfterSelecting (position, itemValue);
			}
		});

		// Set on the list itself so that addView below keeps the drawer width and gravity.
		listView.setLayoutParams(layoutParams);

		drawerLayout.addView(frameLayout, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		drawerLayout.addView(listView);
		
		activity.getResources();

		// This toggle is used only as a listener. It is never stored or synced, so it only
		// retitles the action bar. The two string resources serve as accessibility descriptions.
		drawerLayout.setDrawerListener(new ActionBarDrawerToggle(
			activity, drawerLayout, android.R.string.ok, android.R.string.cancel) {
				@Override
				public void onDrawerClosed(View view) {
					super.onDrawerClosed(view);
					// Closing restores the activity's own title.
					activity.getActionBar().setTitle(activity.getTitle().toString());
					// Rebuilds the options menu so it reflects the new drawer state.
					activity.invalidateOptionsMenu(); 
						
				}

				@Override
				public void onDrawerOpened(View drawerView) {
					super.onDrawerOpened(drawerView);
					// While the drawer is open, the action bar shows "Close".
					activity.getActionBar().setTitle("Close");
					activity.invalidateOptionsMenu(); 
				}
		});
	
		// The drawer is added on top of the current content, not in place of it. Each call adds
		// another drawer layout.
		activity.addContentView(drawerLayout, layoutParams);
		
	}
	
	/**
	 * Raises the block event. The item-click listeners of both Create methods call it.
	 */
	@SimpleEvent(description = "Event triggered after a selction occurs")
	public void AfterSelecting(int itemPosition, String itemValue)
	{
		EventDispatcher.dispatchEvent(this, "AfterSelecting", itemPosition, itemValue);
	}
	
	@DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, 
			  defaultValue = "320")
	
    @SimpleProperty(description = "Sets the width of sidebar")
    public void Width(int width) {
         
         // Only stored here. It takes effect on the next CreateSidebar, and CreateNavigation
         // ignores it.
         this.width = width;
    }

    @SimpleProperty(description = "Returns the width of sidebar")
    public int Width() {

         return width;
    }
 
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, 
                              defaultValue = "320")    
    @SimpleProperty(description = "Sets the width of sidebar")
    public void BackgroundColor(int backgroundColor) {
         // Only stored here, and read by the next CreateSidebar.
         this.backgroundColor = backgroundColor;
    }
    
    @SimpleProperty(description = "Returns the background color of sidebar")
    public int BackgroundColor() {
         return backgroundColor;
    }
 	
    /**
     * Multiplies by screen density and truncates toward zero. For example, 240 at 1.5 gives 360,
     * and 321 at 1.5 gives 481.5, which becomes 481.
     */
    private int convertDpToPixels(int value) {
        //convert to px based on density
       final double density = context.getResources().getDisplayMetrics().density;
       final double pixels = value * density;
       return (int)pixels;
    }	

	/**
	 * Unlike CreateSidebar, this ignores Width and BackgroundColor, and it keeps its toggle in a
	 * field.
	 */
	@SimpleFunction(description = "Creates a Navigation Drawer")
	public void CreateNavigation(YailList listItem){
		Log.d(LOG_TAG, "inside the new CreateNavigation");
		activity = (Activity)context;
		// This local list hides the myList field, so the field keeps whatever CreateSidebar last
		// stored.
		List<String> myList = new ArrayList<String>();
		Collections.addAll(myList, listItem.toStringArray());

		drawerLayout = new DrawerLayout(activity);

		final FrameLayout frameLayout = new FrameLayout(activity);
		frameLayout.setId(2); 

		final ListView listView = new ListView(activity);

		// Fixed at 240 dp whatever Width is set to.
		DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(convertDpToPixels(240), LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.START; 

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, myList);

		listView.setAdapter(adapter);
		// Alpha 10 out of 255 makes the white list almost see-through.
		listView.setBackgroundColor(Color.argb(10, 255, 255, 255));
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// get the text of the item selected in the listview
				String itemValue = (String) listView.getItemAtPosition(position);
				AfterSelecting(position, itemValue);
			}
		});

		// Enables the home button so the action bar can show the drawer indicator.
		activity.getActionBar().setDisplayHomeAsUpEnabled(true);
		activity.getActionBar().setHomeButtonEnabled(true);

		listView.setLayoutParams(layoutParams);

		drawerLayout.addView(frameLayout, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		
		drawerLayout.addView(listView);
		
        // Constructed and then synced at once, so the indicator matches the drawer's current
        // closed state.
        mDrawerToggle = new ActionBarDrawerToggle(
                activity,                  		/* host Activity */
                drawerLayout,         			/* DrawerLayout object */
                android.R.string.ok,           	/* "open drawer" description for accessibility */
                android.R.string.cancel	/* "close drawer" description for accessibility */
                )
        {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                activity.getActionBar().setTitle(activity.getTitle().toString());
                activity.invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                activity.getActionBar().setTitle("Close");
                activity.invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

      };mDrawerToggle.syncState();
			
		// Registering the toggle lets it receive drawer slide, open and close callbacks.
		drawerLayout.setDrawerListener(mDrawerToggle);
		
		activity.getActionBar().setDisplayHomeAsUpEnabled(true);
		activity.getActionBar().setHomeButtonEnabled(true);
	
		// These are the local 240 dp params, not the field that CreateSidebar uses.
		activity.addContentView(drawerLayout, layoutParams);

	}
	
	/**
	 * Does nothing before the first Create call, because drawerLayout is still null.
	 */
	@SimpleProperty(description = "Opens or closes the Navigation Drawer. If true, then opens, else closes")
    public void NavigationEnabled(boolean enabled) {
         if (drawerLayout != null) {
              if (enabled) {
            	   // LEFT matches the START-gravity drawer in left-to-right layouts.
            	   drawerLayout.openDrawer(Gravity.LEFT); 
              } else {
                   drawerLayout.closeDrawer(Gravity.LEFT);
              }
         }
    }
}
