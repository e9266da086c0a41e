/*
 * Runs one timed round of a penalty-kick game in an Android activity built on the B4A runtime. The
 * lifecycle overrides create a process-wide BA once and wait for the first real layout. They then
 * raise named events such as globals, activity_create and timer1_tick, which reach the static
 * underscore methods below. Those methods share state through static fields and per-instance
 * fields reached via mostCurrent, so _globals must run before activity_create. A 50 ms timer
 * redraws the scene, steps a stage machine that a swipe on panel1 starts, scores against a moving
 * target and finally opens the finish activity.
 */
package com.dalrobex.penaltidemessi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is treated as live: mostCurrent points at it while resumed, and previousOne
 * weakly holds a paused, unfinished one so a later onCreate can finish it.
 */
public class game extends Activity implements B4AActivity{
	static game mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	private static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    private static final boolean fullScreen = true;
	
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null means the sub lookup has not happened yet; the first key event stores the result for
     * later events.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false keeps the menu hidden when no item was added.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            // Lowercasing with BA.cul matches the lowercase event names that raiseEvent looks up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}	 
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu title is passed as the sender, and the event name gets a _click suffix, so
			// an item with event name Help raises help_click.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    	
    }
    public static Class<?> getObject() {
		return game.class;
	}
    @Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout has run, so a pause before that raises no
        // event.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        Common.Log("** Activity (game) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed argument: true when the activity is going away
        // rather than just being covered.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any ResumeMessage still queued see that this instance is no
        // longer current.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted to BA.handler, so it runs after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
        
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
           // The weak reference plus this identity check drop the event when another instance
           // became current, or this one paused, between posting and running.
           if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (game) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null); 
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // isFirst stays true until the first afterFirstLayout finishes, so the process-wide BA,
        // its sub table and the device scale are set up once per process.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dalrobex.penaltidemessi", "game");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                Common.Log("Killing previous instance (game).");
				previous.finish();
			}
		}
        // requestFeature must come before setContentView, so the window is set up first.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Clearing activityBA means no activity-level BA is reachable until afterFirstLayout sets
        // a new one.
        processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet inside onCreate, so creation continues in WaitForLayout once
		// a size exists.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of zero means layout has not happened yet, so the runnable reschedules
			// itself 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The layout params are pinned to the measured pixel size of this first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters: the activity BA and wrapper come first, then _globals creates the fields,
	 * and only then does activity_create read those fields.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.dalrobex.penaltidemessi", "game");
        processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (game) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst changes only after activity_create, so handlers see true on the first creation
		// in the process.
		isFirst = false;
		// If the activity was paused or replaced during create, the resume event is left to the
		// next onResume, which posts its own ResumeMessage.
		if (mostCurrent == null || this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (game) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A handler that returns nothing (null) or true consumes the key. Only an explicit
			// false lets the default handling run, such as Back closing the activity.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as onKeyDown: only an explicit false falls through to the default
			// handling.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals below and gives this instance fresh
		// objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _points is static, so it outlives an instance; _activity_create sets it back to 0.
 */
public static int _points = 0;
public static int _goalx = 0;
public static int _goaly = 0;
public static int _goaldirection = 0;
/**
 * Ball state: x is in whole pixels, while y is a float so fractional vertical steps add up.
 * elevation holds the swipe's release y and decides whether the flight moves down or up.
 */
public static class _ball{
boolean IsInitialized;
int x;
float y;
int vx;
float vy;
int speed;
int degrees;
int elevation;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0f;
vx = 0;
vy = 0f;
speed = 0;
degrees = 0;
elevation = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this);
		}}
public static int _ramosx = 0;
public static int _ramosy = 0;
public static int _stage = 0;
public static int _count = 0;
public static int _gamecount = 0;
public static int _countdown = 0;
public static int _countdown2 = 0;
public static int _adcount = 0;
public static int _adsource = 0;
public static float _startx = 0f;
public static float _starty = 0f;
/**
 * The minimum drag, in pixels, that a touch must cover in x or y to count as a swipe; _globals
 * sets it to 100 dip.
 */
public static int _movement_threshold = 0;
public _ball _theball = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectramos = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectball = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectpost = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _gamecanvas = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gamelayer = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imgball = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imggoalpost = null;
/**
 * Two sprite frames: index 0 is drawn while standing, index 1 during the kick.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _ramos = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpoints = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblevent = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcount = null;
public com.dalrobex.penaltidemessi.main _main = null;
public com.dalrobex.penaltidemessi.finish _finish = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Game.bal",mostCurrent.activityBA);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
// Places the ad view at the top-left, 320 by 50 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._adview1.LoadAd();
mostCurrent._rect.Initialize(0,0,0,0);
mostCurrent._rectramos.Initialize(0,0,0,0);
mostCurrent._rectball.Initialize(0,0,0,0);
mostCurrent._rectpost.Initialize(0,0,0,0);
mostCurrent._imgball.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ball.png");
mostCurrent._ramos[0].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"messi1.png");
mostCurrent._ramos[1].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"messi2.png");
mostCurrent._imggoalpost.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"goalpost.png");
_ramosx = 0;
// The top-left corner of the 60 by 100 px player sprite, 170 px from the top.
_ramosy = 170;
// Transparent full-screen layer that the game is drawn on
mostCurrent._gamelayer.Initialize(mostCurrent.activityBA,"");
mostCurrent._gamelayer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The layer spans 100%x by 100%y, and the canvas below draws onto it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gamelayer.getObject()),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._gamecanvas.Initialize((android.view.View)(mostCurrent._gamelayer.getObject()));
// The target starts at 80% of the width and 40% of the height, moving up first (direction 0).
_goalx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA);
_goaly = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA);
_goaldirection = 0;
mostCurrent._theball.x = 38;
mostCurrent._theball.y = (float) (230);
mostCurrent._theball.elevation = 150;
_points = 0;
mostCurrent._lblpoints.setText((Object)("Puntos: "+BA.NumberToString(_points)));
// Every tick is 50 ms. With _countdown at 30 and _countdown2 at 60, the round lasts 60 × 30 = 1800
// ticks, which is 90000 ms.
mostCurrent._timer1.Initialize(processBA,"timer1",50);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_stage = 1;
_count = 0;
_gamecount = 0;
_countdown = 30;
_countdown2 = 60;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorcode);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
public static String  _advertcount() throws Exception{
// Reload the ad every 90 ticks
_adcount = _adcount+1;
// _adsource cycles 1, 2, 3, 1 and so on; 90 ticks of 50 ms put 4.5 s between reloads.
if (_adcount==90) { 
mostCurrent._adview1.LoadAd();
_adsource = _adsource+1;
if (_adsource>3) { 
_adsource = 1;};
_adcount = 0;
 };
return "";
}
public static String  _btnaction_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the button whose click raised this event.
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
BA.switchObjectToInt((_b.getTag()));
return "";
}
public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
}
public static String  _globals() throws Exception{
// Runs once per activity instance, before activity_create. Every wrapper here is new and
// uninitialized, and _activity_create initializes the ones it uses.
mostCurrent._theball = new _ball();
_goalx = 0;
_goaly = 0;
_goaldirection = 0;
mostCurrent._rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectramos = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectball = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._rectpost = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._gamecanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._gamelayer = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._imgball = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._imggoalpost = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Each slot gets its own wrapper, so _ramos[0] and _ramos[1] can load different bitmaps.
mostCurrent._ramos = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[2];
{
int length = mostCurrent._ramos.length;
for (int i = 0;i < length;i++) {
mostCurrent._ramos[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_ramosx = 0;
_ramosy = 0;
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_stage = 0;
_count = 0;
_gamecount = 0;
_countdown = 0;
_countdown2 = 0;
_adcount = 0;
_adsource = 0;
_startx = 0f;
_starty = 0f;
_movement_threshold = 0;
// DipToCurrent scales by the device density, so 100 dip is 200 px at density 2.
_movement_threshold = anywheresoftware.b4a.keywords.Common.DipToCurrent(100);
mostCurrent._lblpoints = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._lblevent = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcount = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static boolean  _panel1_touch(int _action,float _x,float _y) throws Exception{
// Remember where the touch started and treat a long enough drag as a swipe
switch (BA.switchObjectToInt(_action,0,1)) {
case 0: {
_startx = _x;
_starty = _y;
 break; }
case 1: {
// Example on a density 1 screen: down at (50, 400) and up at (60, 250) gives a dy of 150, which is
// more than 100, so _swipe gets left false, up true and y 250.
if (anywheresoftware.b4a.keywords.Common.Abs(_x-_startx)>_movement_threshold || anywheresoftware.b4a.keywords.Common.Abs(_y-_starty)>_movement_threshold) { 
_swipe(_x<_startx,_y<_starty,_y);};
 break; }
}
;
// Returning true keeps the panel receiving the later events of the same gesture.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _process_globals() throws Exception{
_points = 0;
return "";
}
/**
 * Puts the ball back at (40, 230) with elevation 150 and sets stage 1 so the next swipe can kick;
 * _points is kept and shown again.
 */
public static String  _reset() throws Exception{
_count = 0;
_stage = 1;
mostCurrent._theball.x = 40;
mostCurrent._theball.y = (float) (230);
mostCurrent._theball.elevation = 150;
mostCurrent._lblpoints.setText((Object)("Puntos: "+BA.NumberToString(_points)));
return "";
}
public static String  _swipe(boolean _left,boolean _up,float _y) throws Exception{
// Swipes are ignored outside stage 1, so a flying ball cannot be kicked again. The release y
// becomes both vy and elevation, and stage 2 starts the kick animation.
if (_stage==1) { 
mostCurrent._theball.vy = _y;
mostCurrent._theball.elevation = (int) (_y);
_stage = 2;};
return "";
}
public static String  _timer1_tick() throws Exception{
// Invalidates last tick's full-screen rect before recomputing it; on the first tick that rect is
// still 0,0,0,0.
mostCurrent._activity.Invalidate2((android.graphics.Rect)(mostCurrent._rect.getObject()));
_advertcount();
// 30 ticks of 50 ms make one second of the 60 second game
_countdown = _countdown-1;
// Each _countdown2 step takes 30 ticks, which is 1500 ms at 50 ms per tick.
if (_countdown==0) { 
_countdown = 30;
_countdown2 = _countdown2-1;
 };
// When _countdown2 reaches zero, the timer stops and the finish activity starts, but the rest of
// this tick still runs once.
if (_countdown2==0) { 
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(finish.getObject()));
mostCurrent._activity.Finish();
 };
mostCurrent._lblcount.setText((Object)(_countdown2));
mostCurrent._rect.setTop(0);
mostCurrent._rect.setLeft(0);
mostCurrent._rect.setRight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._rect.setBottom(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Paints a transparent rect over the whole layer before the sprites are drawn again.
mostCurrent._gamecanvas.DrawRect((android.graphics.Rect)(mostCurrent._rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
mostCurrent._activity.Invalidate2((android.graphics.Rect)(mostCurrent._rectball.getObject()));
// The ball fills a 16 by 16 px box with its top-left at (x, y), drawn rotated by degrees.
mostCurrent._rectball.setTop((int) (mostCurrent._theball.y));
mostCurrent._rectball.setBottom((int) (mostCurrent._theball.y+16));
mostCurrent._rectball.setLeft(mostCurrent._theball.x);
mostCurrent._rectball.setRight(mostCurrent._theball.x+16);
mostCurrent._gamecanvas.DrawBitmapRotated((android.graphics.Bitmap)(mostCurrent._imgball.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._rectball.getObject()),(float) (mostCurrent._theball.degrees));
mostCurrent._activity.Invalidate2((android.graphics.Rect)(mostCurrent._rectball.getObject()));
mostCurrent._activity.Invalidate2((android.graphics.Rect)(mostCurrent._rectpost.getObject()));
// rectpost is the 16 by 16 box down and right of the target point and is used only for
// invalidation; the radius 8 circle is centered on (goalx, goaly).
mostCurrent._rectpost.setTop(_goaly);
mostCurrent._rectpost.setBottom(_goaly+16);
mostCurrent._rectpost.setLeft(_goalx);
mostCurrent._rectpost.setRight(_goalx+16);
mostCurrent._gamecanvas.DrawCircle((float) (_goalx),(float) (_goaly),(float) (8),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (1));
mostCurrent._activity.Invalidate2((android.graphics.Rect)(mostCurrent._rectpost.getObject()));
mostCurrent._rectramos.setTop(_ramosy);
mostCurrent._rectramos.setBottom(_ramosy+100);
mostCurrent._rectramos.setLeft(_ramosx);
mostCurrent._rectramos.setRight(_ramosx+60);
// The standing frame is drawn in stages 0, 1 and 3; stage 2 draws the kick frame below instead.
if (_stage==1 || _stage==0 || _stage>2) { 
mostCurrent._gamecanvas.DrawBitmap((android.graphics.Bitmap)(mostCurrent._ramos[0].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._rectramos.getObject()));
mostCurrent._activity.Invalidate2((android.graphics.Rect)(mostCurrent._rectramos.getObject()));
 };
// Kicking animation, after 5 ticks the ball starts flying
if (_stage==2) { 
// Stage 2 lasts 5 ticks. On the fifth tick the stage becomes 3, and the stage 3 block below
// already runs in that same tick.
_count = _count+1;
if (_count==5) { 
_stage = 3;};
mostCurrent._gamecanvas.DrawBitmap((android.graphics.Bitmap)(mostCurrent._ramos[1].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._rectramos.getObject()));
mostCurrent._activity.Invalidate2((android.graphics.Rect)(mostCurrent._rectramos.getObject()));
 };
if (_stage==3) { 
// A ball past the right edge or above the top scores 1 point and resets.
if (mostCurrent._theball.x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA) || mostCurrent._theball.y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)) { 
_points = _points+1;
mostCurrent._lblevent.setText((Object)(""));
mostCurrent._gamecanvas.DrawBitmap((android.graphics.Bitmap)(mostCurrent._ramos[0].getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._rectramos.getObject()));
mostCurrent._activity.Invalidate2((android.graphics.Rect)(mostCurrent._rectramos.getObject()));
_reset();
 };
// While x is left of 110%x, both ATan2 arguments are equal and positive, so the angle is 45°. x
// gains 24 × 0.707 ≈ 16.97 and the sum is truncated, so 40 becomes 56.
mostCurrent._theball.x = (int) (mostCurrent._theball.x+anywheresoftware.b4a.keywords.Common.Cos(anywheresoftware.b4a.keywords.Common.ATan2(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),mostCurrent.activityBA)-mostCurrent._theball.x,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),mostCurrent.activityBA)-mostCurrent._theball.x))*24);
// The sign comes from elevation − x. While elevation is larger, the angle is 45° and y grows by
// about 8.49 per tick, moving down the screen. Once x passes elevation, both arguments are
// negative, the angle is −135° and y shrinks by 8.49 per tick. With elevation 250, the ball falls
// while x steps 40, 56, 72 and so on, then rises once x passes 250.
mostCurrent._theball.y = (float) (mostCurrent._theball.y+anywheresoftware.b4a.keywords.Common.Sin(anywheresoftware.b4a.keywords.Common.ATan2(mostCurrent._theball.elevation-mostCurrent._theball.x,mostCurrent._theball.elevation-mostCurrent._theball.x))*12);
 };
// Move the target up and down between 12%y and 67%y
if (_goaldirection==0) { 
// PerYToCurrent returns whole pixels, so on a 480 px tall screen the bounds are 57 and 321.
// Starting at 192, the target reaches 56 after 68 ticks and turns down.
_goaly = _goaly-2;
if (_goaly<=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)) { 
_goaldirection = 1;};
 }else if(_goaldirection==1) { 
_goaly = _goaly+2;
if (_goaly>=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67),mostCurrent.activityBA)) { 
_goaldirection = 0;};
 };
// Hit box around the target point, checked against the ball's top-left corner: x from goalx − 22
// to goalx + 12 and y from goaly − 22 to goaly + 12. On a 320 px wide screen goalx is 256, so x
// from 234 to 268 counts.
if (mostCurrent._theball.x>=_goalx-22 && mostCurrent._theball.x<=_goalx+12 && mostCurrent._theball.y>=_goaly-22 && mostCurrent._theball.y<=_goaly+12) { 
mostCurrent._lblevent.setText((Object)("10 Puntos"));
_points = _points+10;
_reset();
 };
// Crossing the right edge costs 1 point and resets. This check runs after the target check, and a
// hit in the same tick has already reset x, so this does not fire as well.
if (mostCurrent._theball.x>=anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._lblevent.setText((Object)("-1 punto"));
_points = _points-1;
_reset();
 };
// The 91.5%x bound implies the 91%x one. With y below 200, this subtracts 10 on every tick the
// ball stays in that zone, because nothing here resets it.
if (mostCurrent._theball.x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (91),mostCurrent.activityBA) && mostCurrent._theball.x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (91.5),mostCurrent.activityBA) && mostCurrent._theball.y>200) { 
_points = _points-10;
mostCurrent._lblevent.setText((Object)("¡Gol!"));
 };
return "";
}
}
