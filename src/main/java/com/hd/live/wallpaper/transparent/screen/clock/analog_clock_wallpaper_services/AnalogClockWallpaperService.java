/*
 * Runs a live wallpaper that paints an analog clock whose background, dial and three hands come
 * from one of twenty built-in image sets. The service builds a ClockEngine for each wallpaper
 * instance. The engine posts a FrameTicker to its Handler while it is visible and removes it when
 * the wallpaper is hidden or its surface is destroyed. drawFrame clears the canvas to gray, reads
 * the selected theme index from the service-wide ClockPreferences, and passes that theme's five
 * drawables and the stored surface size to ClockDrawer to paint. themeSettings is assigned in
 * onCreateEngine before the engine exists, and width and height come from onSurfaceChanged.
 */
package com.hd.live.wallpaper.transparent.screen.clock.analog_clock_wallpaper_services;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Base64;
import android.view.SurfaceHolder;

import com.hd.live.wallpaper.transparent.screen.clock.R;

import app.analog.ClockDrawer;
import app.analog.FrameTicker;
import prefs.ClockPreferences;

/**
 * Wallpaper service whose per-instance drawing happens in the inner ClockEngine. The engine
 * reaches the outer service's themeSettings field and resources directly.
 */
public class AnalogClockWallpaperService extends WallpaperService{
	
	/**
	 * Name of the preferences file read in onCreateEngine, opened with mode 0 (private). The five
	 * key fields below name its Base64 string entries for the background, the dial and the hour,
	 * minute and second images.
	 */
	public String sharedPrefName = "clockSharedPref";
	public String backgroundKey = "clockbackground";
	public String dialKey = "clockDial";
	public String hourKey = "clockHour";
	public String minuteKey = "clockMinut";
	public String secondKey = "clockSecond";
	
	/**
	 * Lives on the service, so every engine the service creates shares it. Each onCreateEngine
	 * call replaces it with a new instance, and drawFrame asks it for the theme index on every
	 * frame.
	 */
	public ClockPreferences themeSettings;

    /**
     * The system calls this once for each wallpaper instance. It rebuilds themeSettings, reads and
     * decodes the five stored image strings, and then returns a new engine. The engine draws only
     * from themeSettings and bundled drawables.
     */
    @Override
    public final Engine onCreateEngine() {
    	
    	SharedPreferences clockSharedPref = getSharedPreferences(sharedPrefName,0);
		themeSettings = new ClockPreferences(this);
		
		// A missing key yields the empty-string default rather than null, so each decode call
		// below gets a non-null argument.
		String strBackground = clockSharedPref.getString(backgroundKey, "");
    	String strDial = clockSharedPref.getString(dialKey, "");
    	String strHour = clockSharedPref.getString(hourKey, "");
    	String strMinute = clockSharedPref.getString(minuteKey, "");
    	String strSecond = clockSharedPref.getString(secondKey, "");
		
    	// Malformed stored text makes Base64.decode throw IllegalArgumentException, and in that
    	// case onCreateEngine returns no engine.
    	byte[] backgroundBytes = Base64.decode(strBackground, Base64.DEFAULT);
    	byte[] dialBytes = Base64.decode(strDial, Base64.DEFAULT);
    	byte[] hourBytes = Base64.decode(strHour, Base64.DEFAULT);
    	byte[] minuteBytes = Base64.decode(strMinute, Base64.DEFAULT);
    	byte[] secondBytes = Base64.decode(strSecond, Base64.DEFAULT);
    	
    	// The decoded bitmaps are not used further
    	Bitmap btm_background = BitmapFactory.decodeByteArray(backgroundBytes, 0, backgroundBytes.length);
    	// decodeByteArray returns null rather than throwing when the bytes are not a decodable
    	// image, so any of these locals may be null.
    	Bitmap btm_dial = BitmapFactory.decodeByteArray(dialBytes, 0, dialBytes.length);
    	Bitmap btm_hour = BitmapFactory.decodeByteArray(hourBytes, 0, hourBytes.length);
    	Bitmap btm_minute = BitmapFactory.decodeByteArray(minuteBytes, 0, minuteBytes.length);
    	Bitmap btm_second = BitmapFactory.decodeByteArray(secondBytes, 0, secondBytes.length);
    	
        // Each call returns a fresh engine, so size, visibility, the handler and the preference
        // listener are all held per engine.
        return new ClockEngine();
    }

    /**
     * One instance per wallpaper surface. It drives redraws through handler and ticker and tracks
     * visibility and surface size from the engine callbacks. It stays registered as a listener on
     * the default preferences from construction until its surface is destroyed.
     */
    public final class ClockEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Built with no Looper argument, so it binds to the looper of the thread that constructs
         * the engine, and ticker runs on that thread.
         */
        public final Handler handler = new Handler();
        /**
         * Receives this engine when constructed. The same instance is posted to and removed from
         * handler, so removeCallbacks only clears it if this exact object is passed.
         */
        public final FrameTicker ticker = new FrameTicker(this);
        /**
         * Starts true to match the constructor's immediate post. onVisibilityChanged keeps it in
         * step, and it is forced to false when the surface goes away.
         */
        public boolean visible = true;

        /**
         * Surface size in pixels. Both stay zero until the first onSurfaceChanged, and both are
         * passed to ClockDrawer on every frame.
         */
        public int width;
        public int height;
        public Paint paint;
        /**
         * Opaque light gray (red, green and blue all 0xC0). It is painted over the whole canvas
         * before each clock, so any area the theme images leave uncovered shows this color.
         */
        public int backgroundColor;

        /**
         * Built once per engine and reused. drawFrame hands it new parts and the current size
         * before each draw call.
         */
        public ClockDrawer clockDrawer;

        /**
         * Kept so that onSurfaceDestroyed unregisters the same preferences object the constructor
         * registered on.
         */
        public SharedPreferences prefs;

        public ClockEngine() {
              prefs = PreferenceManager.getDefaultSharedPreferences(AnalogClockWallpaperService.this);
            // SharedPreferences holds its listeners weakly, so this registration does not by
            // itself keep the engine alive.
            prefs.registerOnSharedPreferenceChangeListener(this);

            // Initialize the paint we'll draw with.
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke width is in raw pixels, not density-independent units.
            paint.setStrokeWidth(5);

            backgroundColor = Color.parseColor("#C0C0C0");
            clockDrawer = new ClockDrawer(getApplicationContext());

            // Queues the first tick right away, which can be before onSurfaceChanged has supplied
            // a size, so width and height may still be zero then.
            handler.post(ticker);
        }

        /**
         * Posting on show and removing on hide keeps ticker off the queue while the wallpaper is
         * hidden. Two shows in a row would post it twice, and removeCallbacks clears every pending
         * copy.
         */
        @Override
        public final void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                handler.post(ticker);
            } else {
                handler.removeCallbacks(ticker);
            }
        }

        /**
         * Stops the ticker and drops the preference listener. After this the engine has nothing
         * pending on handler unless a later visibility change posts ticker again.
         */
        @Override
        public final void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Set to false so that anything reading visible treats the engine as hidden, even if
            // no visibility callback follows.
            visible = false;
            handler.removeCallbacks(ticker);
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * Stores the new size before delegating so that later frames scale the clock to it. It
         * does not request a redraw itself.
         */
        @Override
        public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.width = width;
            this.height = height;
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        }

        // Draws the clock of the currently selected theme
        public final void drawFrame(Canvas canvas) {
            // Clears the whole canvas first so the previous frame does not show through. A theme
            // index outside 0 to 19 leaves only this gray fill.
            canvas.drawColor(backgroundColor);
    		
            // Each branch is a separate if rather than else-if, so getSelectedTheme is called once
            // per test, up to twenty times per frame. As long as it returns the same value each
            // time, at most one branch runs. All five drawables are loaded from resources again on
            // every frame.
            if(themeSettings.getSelectedTheme() == 0){
	    		Drawable background = getResources().getDrawable(R.drawable.dtheme_20);
	    	    Drawable dial = getResources().getDrawable(R.drawable.dial1);
	    	    Drawable minute = getResources().getDrawable(R.drawable.min1);
	    	    Drawable hour = getResources().getDrawable(R.drawable.hour1);
	    		Drawable second = getResources().getDrawable(R.drawable.sec1);
	    		
	    		// The argument order is background, dial, hour, minute, second, which differs from
	    		// the order the locals are loaded in. The surface size goes last.
	    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
	    		clockDrawer.draw(canvas);
	    		
				}
            // Theme n uses dial, hand and second images numbered n+1, but the backgrounds follow
            // no such rule: theme 1 takes dtheme_10.
            if(themeSettings.getSelectedTheme() == 1){
	    		Drawable background = getResources().getDrawable(R.drawable.dtheme_10);
	    	    Drawable dial = getResources().getDrawable(R.drawable.dial2);
	    	    Drawable minute = getResources().getDrawable(R.drawable.min2);
	    	    Drawable hour = getResources().getDrawable(R.drawable.hour2);
	    		Drawable second = getResources().getDrawable(R.drawable.sec2);
	    		
	    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
	    		clockDrawer.draw(canvas);
	    		
				}
			if(themeSettings.getSelectedTheme() == 2){
	    		Drawable background = getResources().getDrawable(R.drawable.dtheme_19);
	    	    Drawable dial = getResources().getDrawable(R.drawable.dial3);
	    	    Drawable minute = getResources().getDrawable(R.drawable.min3);
	    	    Drawable hour = getResources().getDrawable(R.drawable.hour3);
	    		Drawable second = getResources().getDrawable(R.drawable.sec3);
	    		
	    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
	    		clockDrawer.draw(canvas);
	    		
				}
			
				// Themes 0 to 3 take backgrounds 20, 10, 19 and 18, with no arithmetic link to the
				// index.
				if(themeSettings.getSelectedTheme() == 3){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_18);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial4);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min4);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour4);
		    		Drawable second = getResources().getDrawable(R.drawable.sec4);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}
				
				// From theme 4 through theme 12 the background number is the theme index minus 3.
				// Theme 4 takes dtheme_1 here, and theme 12 takes dtheme_9.
				if(themeSettings.getSelectedTheme() == 4){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_1);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial5);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min5);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour5);
		    		Drawable second = getResources().getDrawable(R.drawable.sec5);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}
				
				if(themeSettings.getSelectedTheme() == 5){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_2);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial6);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min6);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour6);
		    		Drawable second = getResources().getDrawable(R.drawable.sec6);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}
				if(themeSettings.getSelectedTheme() == 6){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_3);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial7);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min7);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour7);
		    		Drawable second = getResources().getDrawable(R.drawable.sec7);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}
				if(themeSettings.getSelectedTheme() == 7){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_4);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial8);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min8);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour8);
		    		Drawable second = getResources().getDrawable(R.drawable.sec8);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}
			
			// Theme 8 follows the same rule: 8 minus 3 gives dtheme_5, while its parts are
			// numbered 9.
			if(themeSettings.getSelectedTheme() == 8){
	    		Drawable background = getResources().getDrawable(R.drawable.dtheme_5);
	    	    Drawable dial = getResources().getDrawable(R.drawable.dial9);
	    	    Drawable minute = getResources().getDrawable(R.drawable.min9);
	    	    Drawable hour = getResources().getDrawable(R.drawable.hour9);
	    		Drawable second = getResources().getDrawable(R.drawable.sec9);
	    		
	    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
	    		clockDrawer.draw(canvas);
			}
			
				if(themeSettings.getSelectedTheme() == 9){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_6);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial10);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min10);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour10);
		    		Drawable second = getResources().getDrawable(R.drawable.sec10);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}
				if(themeSettings.getSelectedTheme() == 10){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_7);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial11);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min11);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour11);
		    		Drawable second = getResources().getDrawable(R.drawable.sec11);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}
			
				if(themeSettings.getSelectedTheme() == 11){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_8);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial12);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min12);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour12);
		    		Drawable second = getResources().getDrawable(R.drawable.sec12);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}
			
				if(themeSettings.getSelectedTheme() == 12){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_9);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial13);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min13);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour13);
		    		Drawable second = getResources().getDrawable(R.drawable.sec13);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}
			
				// From here through theme 19 the background number is 30 minus the theme index.
				// Theme 13 takes dtheme_17 and theme 19 takes dtheme_11.
				if(themeSettings.getSelectedTheme() == 13){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_17);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial14);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min14);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour14);
		    		Drawable second = getResources().getDrawable(R.drawable.sec14);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}
			
				if(themeSettings.getSelectedTheme() == 14){
		    		Drawable background = getResources().getDrawable(R.drawable.dtheme_16);
		    	    Drawable dial = getResources().getDrawable(R.drawable.dial15);
		    	    Drawable minute = getResources().getDrawable(R.drawable.min15);
		    	    Drawable hour = getResources().getDrawable(R.drawable.hour15);
		    		Drawable second = getResources().getDrawable(R.drawable.sec15);
		    		
		    		clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
		    		clockDrawer.draw(canvas);
				}

				// Theme 15 gives 30 minus 15, which is dtheme_15, while its parts are numbered 16.
				if(themeSettings.getSelectedTheme() == 15){
			    	 Drawable background = getResources().getDrawable(R.drawable.dtheme_15);
				     Drawable dial = getResources().getDrawable(R.drawable.dial16);
				     Drawable minute = getResources().getDrawable(R.drawable.min16);
				     Drawable hour = getResources().getDrawable(R.drawable.hour16);
				     Drawable second = getResources().getDrawable(R.drawable.sec16);

					clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
					clockDrawer.draw(canvas);
	
				}
				if(themeSettings.getSelectedTheme() == 16){
					Drawable background = getResources().getDrawable(R.drawable.dtheme_14);
				    Drawable dial = getResources().getDrawable(R.drawable.dial17);
				    Drawable minute = getResources().getDrawable(R.drawable.min17);
				    Drawable hour = getResources().getDrawable(R.drawable.hour17);
				    Drawable second = getResources().getDrawable(R.drawable.sec17);
				 
					clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
					clockDrawer.draw(canvas);
				}
				
				if(themeSettings.getSelectedTheme() == 17){
					Drawable background = getResources().getDrawable(R.drawable.dtheme_13);
				    Drawable dial = getResources().getDrawable(R.drawable.dial18);
				    Drawable minute = getResources().getDrawable(R.drawable.min18);
				    Drawable hour = getResources().getDrawable(R.drawable.hour18);
				    Drawable second = getResources().getDrawable(R.drawable.sec18);
				    
					clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
					clockDrawer.draw(canvas);
				}
				
				if(themeSettings.getSelectedTheme() == 18){
			    	 Drawable background = getResources().getDrawable(R.drawable.dtheme_12);
				     Drawable dial = getResources().getDrawable(R.drawable.dial19);
				     Drawable minute = getResources().getDrawable(R.drawable.min19);
				     Drawable hour = getResources().getDrawable(R.drawable.hour19);
				     Drawable second = getResources().getDrawable(R.drawable.sec19);
				    
				     clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
					clockDrawer.draw(canvas);
				}

				// Last branch. Theme 19 uses parts numbered 20 and background dtheme_11. Across
				// all twenty branches, each background from dtheme_1 to dtheme_20 is used exactly
				// once.
				if(themeSettings.getSelectedTheme() == 19){
					Drawable background = getResources().getDrawable(R.drawable.dtheme_11);
				    Drawable dial = getResources().getDrawable(R.drawable.dial20);
				    Drawable minute = getResources().getDrawable(R.drawable.min20);
				    Drawable hour = getResources().getDrawable(R.drawable.hour20);
				    Drawable second = getResources().getDrawable(R.drawable.sec20);
				    
					clockDrawer.setClockParts(background,dial,hour, minute, second, width, height);
					clockDrawer.draw(canvas);

				}
        }
    }
}
