/*
 * Hosts the game as an AndEngine activity: it builds a landscape engine whose camera always covers
 * an 800x480 base area, loads textures, fonts, the first splash screen and saved player state,
 * then hands the scene built by the current BaseScreen to the engine. Key and touch input go to
 * the current screen, and setScreen swaps screens by unloading the old one, freeing every buffer
 * held in the shared static lists, and installing the new screen's scene. Code elsewhere posts
 * string keys through sendMessage to a handler thread, whose doMessage shows toasts or
 * confirmation dialogs for naming a player, exiting, pausing, tournaments and SMS top-ups. A
 * confirmed top-up runs doPuschase, and onSuccessPuschaseSMS then credits the player's money and
 * bumps a saved per-tier counter.
 */
package com.alvalio.android.F3.iwlutid.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.HandlerThread;
import android.os.Message;
import android.text.InputFilter;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import com.alvalio.android.F3.iwlutid.object.Player;
import com.alvalio.android.F3.iwlutid.res.CFont;
import com.alvalio.android.F3.iwlutid.res.CRes;
import com.alvalio.android.F3.iwlutid.res.CSound;
import com.alvalio.android.F3.iwlutid.res.CStore;
import com.alvalio.android.F3.iwlutid.res.ISMSPurchase;
import com.alvalio.android.F3.iwlutid.res.SmsPurchase;
import com.alvalio.android.F3.iwlutid.res.Tour;
import com.alvalio.android.F3.iwlutid.screen.BaseScreen;
import com.alvalio.android.F3.iwlutid.screen.ChosePlay;
import com.alvalio.android.F3.iwlutid.screen.Exit;
import com.alvalio.android.F3.iwlutid.screen.Game;
import com.alvalio.android.F3.iwlutid.screen.Menu;
import com.alvalio.android.F3.iwlutid.screen.Splash;
import com.alvalio.android.F3.iwlutid.tools.QChangeableText;
import com.alvalio.android.F3.iwlutid.tools.QTickerText;
import com.alvalio.android.F3.iwlutid.tools.UIHandler;
import com.alvalio.android.F3.iwlutid.tools.myAnimatedSprite;

import java.util.LinkedList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;

import vn.clevernet.android.sdk.ClevernetView;

/**
 * Acts as its own scene touch listener and as the callback target for SmsPurchase, so every scene
 * it installs is wired back to onSceneTouchEvent.
 */
public class GameView extends BaseGame implements Scene.IOnSceneTouchListener,ISMSPurchase{

	/** Khai báo biến*/
	private BaseScreen screen; 
	/**
	 * Filled in onLoadResources; other classes reach it through getcRes.
	 */
	private CRes cRes;
	private CFont cFont;

	//thiết lập kích thước base game
	public static final int wScrBase = 800;
	public static final int hScrBase = 480;	
	public static int width;
	public static int height; 
	
	/**
	 * Agrees with the LANDSCAPE engine option and with onConfigurationChanged, which both lock the
	 * game to landscape.
	 */
	public static final boolean isPORTRAIT = false;	//false là landscape, trueis là portrait
	
	//Engine
	private Engine mEngine;
	//Camera
	private Camera mCamera;
	//Scene
	private Scene mScene;

		//Luu du lieu.
	public static Player aPlayer;
	/**
	 * Created in onLoadResources and used to load the player state and save the top-up counters.
	 */
	public CStore store;
	
	//Quản lý các list
	public static LinkedList<myAnimatedSprite> sprList;
	/**
	 * These three static lists hold what the current screen has allocated, and clearSprite drains
	 * them on every setScreen so buffers from an old screen are released.
	 */
	public static LinkedList<QChangeableText> textList;
	public static LinkedList<QTickerText> tickerList;
	
	
	//UIHandle
	private UIHandler uiHandler;
	
	
	@Override
	public Engine onLoadEngine() {
		//Lấy thông số màn hình device
		Display display = getWindowManager().getDefaultDisplay(); 	
		// Width and height are swapped when the display reports portrait, so w is always the long
		// side, for example a 480x800 display gives w=800, h=480.
		float w = display.getWidth();
		float h = display.getHeight();
		if(w < h){
			float temp = h;
			h = w;
			w = temp;
		}
		 
		
		//khởi tạo Camera
		mCamera = new Camera(0, 0,wScrBase, hScrBase);
		
		//tạo resolution
		RatioResolutionPolicy rc = new RatioResolutionPolicy(w, h);
		//khởi tạo engine
		EngineOptions eo = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,rc,  mCamera);
		//thiết lập cài đặt cho engine
		eo.getTouchOptions().setRunOnUpdateThread(true);
		// Music and sound support must be enabled here, before the engine is built, for the game's
		// music and effects to work.
		eo.setNeedsMusic(true).setNeedsSound(true);//bật chế độ nhạc cho game
		eo.getRenderOptions().disableExtensionVertexBufferObjects();		
		
		//Khởi tạo sprList
		sprList = new LinkedList<myAnimatedSprite>();
		// The lists are created before the engine exists so that screens built later can register
		// items in them.
		textList = new LinkedList<QChangeableText>();
		tickerList = new LinkedList<QTickerText>();
		
		//khởi tạo engine
		mEngine = new Engine(eo);
		
		return mEngine;
	}

	@Override
	public void onLoadResources() {	
		//Khởi tạo store
		store = new CStore(this);
		
		//khởi tạo UIHandle
		HandlerThread uiThread = new HandlerThread("UIHandler");
	    // The thread must be started before getLooper is called, or no looper is available for the
	    // handler.
	    uiThread.start();
		uiHandler = new UIHandler(uiThread.getLooper()){
			@Override
			public void onHandleMessage(Message m) {
				// Every posted message is handled on this background looper, not on the engine's
				// update thread.
				doMessage(m,GameView.this);
			}
		};
		
		//khởi tạo các Bitmap
		cRes = new CRes(this);
		//khởi tạo Font
		cFont = new CFont(this);
		//khởi tạo các Font, nhạc
		
		cRes.loadArrayTexture(CRes.splashArrayImages);	//khởi tạo các texture 
		// Splash textures and fonts load before the splash screen is built, since its components
		// use them.
		cFont.loadFonts(this);								//khởi tạo font
		//khởi tạo splash
		if(screen == null){
			// The null check keeps the current screen when resources are loaded again, so only the
			// first load starts at the splash.
			screen = new Splash(this);	//khởi tạo lần đầu tiên chay
			screen.initComponents();
		}				
		
		// Runs after the splash is set up, so the saved player state is loaded last in this
		// method.
		store.loadPlayerState();
	}

	@Override
	public void onLoadComplete() {		
		
	}
	
	@Override
	protected void onPause() {
		if(screen != null){
			// The screen is told first, then the superclass pauses the engine.
			screen.onPause();
		}
		super.onPause();
	}
	@Override
	protected void onResume() {	
		if(screen != null){
			screen.onResume();
		}
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		// Stops the handler thread's looper; without this the thread created in onLoadResources
		// would keep running after the activity is gone.
		uiHandler.getLooper().quit();
		super.onDestroy();
	}
	
	@Override
	public Scene onLoadScene() {
		//hiển thi số frame hiện tại
		mEngine.registerUpdateHandler(new FPSLogger());
		
		//thiết lập listener touch Scene
		mScene = screen.paint();
		// Relies on screen having been set by onLoadResources; each scene needs this listener or
		// touches never reach the screen.
		mScene.setOnSceneTouchListener(this);
		
		return mScene;
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean processed = true;
		// kiểm tra hai phím không bị sử dụng là tăng âm lượng và giảm âm lượng
		if (pKeyCode == KeyEvent.KEYCODE_VOLUME_DOWN || pKeyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Volume keys go to the default handling so the system can change the volume instead
			// of the game consuming them.
			processed = super.onKeyDown(pKeyCode, pEvent);
		} else {
			switch (pEvent.getAction()) {
			case KeyEvent.ACTION_DOWN:
				// Both press and release go to the current screen, which reads the action from the
				// event itself, and such keys always return true.
				screen.keyEvent(pKeyCode, pEvent);
				break;
			case KeyEvent.ACTION_UP:
				screen.keyEvent(pKeyCode, pEvent);
				break;
			default:
				processed = super.onKeyDown(pKeyCode, pEvent);
				break;
			}
		}
		return processed;
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		boolean processed = true;
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			// Down, move and up all go to the screen unchanged; any other action returns false so
			// the engine may handle it.
			screen.pointerEvent(pSceneTouchEvent);
			break;
		case TouchEvent.ACTION_MOVE:	
			screen.pointerEvent(pSceneTouchEvent);
			break;
		case TouchEvent.ACTION_UP:
			screen.pointerEvent(pSceneTouchEvent);
			break;
		default:
			processed = false;
		}
		return processed; 	
	}
	
	public void setScreen(BaseScreen screen) {
		//clear screen hiện tại
		this.screen.unloadScreen();
		clearSprite();
		//tải screen mới
		screen.loadScreen(this);
		// The field is set before initComponents and paint, so code they trigger through getScreen
		// already sees the new screen.
		this.screen = screen;
		this.screen.initComponents();
		//thiết lập scene mới
		mScene = screen.paint();	
		// The fresh scene replaces the old one on the engine, and the touch listener is attached
		// again because it belongs to each scene.
		mEngine.setScene(mScene);
		mScene.setOnSceneTouchListener(this);
		
	}
	
	/**
	 * Like setScreen but it leaves the shared lists alone and builds no scene; start must be
	 * called afterward to paint and install the new screen.
	 */
	public void setScreen1(BaseScreen screen) {
		//clear screen hiện tại
		this.screen.unloadScreen();

		//tải screen mới
		screen.loadScreen(this);
		this.screen= screen;	
		this.screen.initComponents();
		
	}
	public void start() {
		//thiết lập scene mới
		mScene = screen.paint();
		mEngine.setScene(mScene);
		mScene.setOnSceneTouchListener(this);
	}
	

	
	public Engine getmEngine() {
		return mEngine;
	}

	public void setmEngine(Engine mEngine) {
		this.mEngine = mEngine;
	}

	public CRes getcRes() {
		return cRes;
	}

	public void setcRes(CRes cRes) {
		this.cRes = cRes;
	}

	
	public Context getContext(){
		// The activity itself serves as the Context, for example for dialogs and the tournament
		// call in doMessage.
		return this;
	}

	
	@Override
	public void onGamePaused() {

		
	}	
	@Override
	public void onGameResumed() {
		
	}
	
	public BaseScreen getScreen(){
		return screen;
	}

	
	/************************************************************************/
	public Scene getmScene() {
		return mScene;
	}
	/**
	 * Null entries in the array are skipped; for each sprite both its texture buffer and its
	 * vertex buffer are unloaded from the active BufferObjectManager.
	 */
	public static void unloadTextureBufferSpriteArray(BaseSprite[] arraySprite){
		
		if(arraySprite == null)
			return;
		
		for (int i = 0; i < arraySprite.length; i++) {
			if(arraySprite[i] == null)
				continue;
			BufferObjectManager.getActiveInstance().unloadBufferObject(arraySprite[i].getTextureRegion().getTextureBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(arraySprite[i].getVertexBuffer());
		}
	}
	
	/**
	 * Single-sprite form of the method above; a null sprite is ignored.
	 */
	public static void unloadTextureBufferSprite(BaseSprite aSprite){
		if(aSprite == null)
			return;
		
		BufferObjectManager.getActiveInstance().unloadBufferObject(aSprite.getTextureRegion().getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(aSprite.getVertexBuffer());

	}


	/*****CÁC PHẦN KHÁC *************/
    
	 public static final int[] PAY={5000,12500,21000};
	 /**
	  * These counters are raised by one for each credited top-up tier and saved through the
	  * matching store.save method.
	  */
	 public static boolean payMent=false;
	 public static int _5k=0;
     public static int _10k=0;
     public static int _15k=0;
     static String PayNumber;
     public static boolean amthanh=true;
     public static boolean hieuung=true;
     
	 /**
	  * Guards onSuccessPuschaseSMS so one purchase is credited at most once; doPuschase resets it
	  * to false before each send.
	  */
	 public static boolean smsResult = false;
		// ham thuc hien nap tien dien thoai
		public void doPuschase(String number) {
			sendMessage("Đã thực hiện gửi tin!", 0);

			// Reset before sending so the coming success callback may credit again.
			smsResult = false;

			// gửi tin nhắn mua
			PayNumber=number;
			String message = "FMASV MASS_FMA-thanh-giong-android";
			SmsPurchase smsPurchase = new SmsPurchase(GameView.this, GameView.this);
			// The SMS goes to the chosen number with a fixed message body; the outcome arrives
			// later in onSuccessPuschaseSMS or onFalsePuschaseSMS.
			smsPurchase.send(number, message);
			smsPurchase.setSuccessNotice("Gửi tin thành công!");
		}

	@Override
	public void onFalsePuschaseSMS(int result) {
		Toast.makeText(getBaseContext(),
				"Gửi tin thất bại. Không thể nạp tiền!",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccessPuschaseSMS() {
		//ham thuc hien tra tien
		if (!smsResult) {
			// The number sent picks the tier; for example a send to 8300 adds PAY[1] = 12500 to
			// the player's money and increments _10k before saving it.
			String txt = "";
			//kiem tra phone
			if (PayNumber.equals("8100")) {	
				txt = "Bạn đã có thêm "+PAY[0]+" bạc! Chúc bạn chơi game vui vẻ!";
				_5k++;
				store.save5k();
				aPlayer.money+=PAY[0];
			}else if(PayNumber.equals("8300")){
				txt = "Bạn đã có thêm "+PAY[1]+" bạc! Chúc bạn chơi game vui vẻ!";
				_10k++;
				store.save10k();
				aPlayer.money+=PAY[1];
			} else if (PayNumber.equals("8700")) {
				txt = "Bạn đã có thêm "+PAY[2]+" bạc! Chúc bạn chơi game vui vẻ!";
				_15k++;
				store.save15k();
				aPlayer.money+=PAY[2];
			}  
			Toast.makeText(getBaseContext(), txt,Toast.LENGTH_SHORT).show();
			// Set after crediting, so further success callbacks are ignored until the next
			// doPuschase.
			smsResult = true;
		}

	}
	 // xu ly thong bao tu worker thread: what = 0 hien toast, what = 1 hien cac hop thoai
	 public void doMessage(Message msg,final GameView view){
	    	// what 0 shows msg.obj as a toast; what 1 treats msg.obj as a key string that picks
	    	// which dialog or action to run; other codes do nothing.
	    	switch (msg.what) {
			case 0:
				Toast.makeText(getBaseContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 1:
	    		if (msg.obj.toString().contentEquals(
	    		"DauTruong")) { // xem dau truong
	    			Tour.gameTournamentStartFormGame("FMA-ninja-rua-android",
	    			"Thánh Gióng", "", true, false, view.getContext(),
	    			view);
	    		} else if (msg.obj.toString().contentEquals(
	    		"SendMessage")) { // gui diem cao len dau truong
	    			// A score is sent to the tournament only when it is above zero, and the
	    			// fraction is dropped by the int cast, so 37.8 is sent as "37".
	    			if (Game.aChar.score > 0) {
	    				Tour.gameTournamentStartFormGame("FMA-ninja-rua-android",
	    				"Thánh Gióng", ""+(int)Game.aChar.score, false, true,
	    				view.getContext(), view);
	    			}
	    		}else if(msg.obj.toString().contentEquals("choigame")){
	    			AlertDialog.Builder alert = new AlertDialog.Builder(view);
		    		  alert.setTitle("B\u00e1\u00ba\u00aft \u00c4\u2018\u00e1\u00ba\u00a7u tr\u0102\u00b2 ch\u00c6\u00a1i");
		    		  alert.setMessage("H\u0102\u00a3y nh\u00e1\u00ba\u00adp t\u0102\u00aan c\u00e1\u00bb\u00a7a b\u00e1\u00ba\u00a1n");
		    		  final EditText input = new EditText(view);
		    		  input.setSingleLine(true);
		    		  input.setHint("Tr\u00e1\u00bb\ufffd v\u0102\u00a0o \u00c4\u2018\u0102\u00a2y");
		    		  // The player name is limited to 10 characters; longer typing is cut off by
		    		  // the filter.
		    		  InputFilter maxLengthFilter = new InputFilter.LengthFilter(10);	//set số kí tự tối đa được nhập là 10
		    		  input.setFilters(new InputFilter[]{maxLengthFilter});	    			  
		    		  alert.setView(input);
		    		  alert.setPositiveButton("Ti\u00e1\u00ba\u00bfp t\u00e1\u00bb\u00a5c", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {  
		    			      // Confirming creates a new player with the typed name, replacing any
		    			      // earlier player, then sets the static states read by ChosePlay and
		    			      // Menu.
		    			      aPlayer = new Player(input.getText().toString());
		    		    	  ChosePlay.state=2;
		    		    	  ChosePlay.direct=0;
		    		    	  Menu.buttonState=0;	
		    		    	}
		    		  });
		    		  alert.setNegativeButton("Quay l\u00e1\u00ba\u00a1i", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {
		    		    // Cancelling only clears ChosePlay's touch flag so that screen accepts
		    		    // touches again.
		    		    ChosePlay.touch=false;
		    		    }
		    		});
		    		  // Non-cancelable dialogs force a button choice, so one of the two callbacks
		    		  // always runs and the flags they reset are never left set.
		    		  alert.setCancelable(false);
		    		alert.show();
		    	}else if(msg.obj.toString().contentEquals("thoat")){
		    		AlertDialog.Builder alert = new AlertDialog.Builder(view);
		    		  alert.setTitle("Thoát game");
		    		  alert.setMessage("Bạn có muốn thoát không?");
		    		  alert.setPositiveButton("Có", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {  		    	
		    		    	CSound.releaseSound(CSound.BG_SOUND_MENU);
		    		    	// Menu music is released and the scene's update and touch handlers
		    		    	// cleared before switching to the Exit screen, so the old scene stops
		    		    	// working.
		    		    	mScene.clearUpdateHandlers();
		  		      		mScene.clearTouchAreas();
		    				view.setScreen(new Exit(view));
		    		    	}
		    		  });
		    		  alert.setNegativeButton("Không", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {
		    		    	Menu.touch=false;
		    		    }
		    		});
		    		  alert.setCancelable(false);
		    		alert.show();
		    	}else if(msg.obj.toString().contentEquals("pause")){
		    		AlertDialog.Builder alert = new AlertDialog.Builder(view);
		    		  alert.setTitle("Tạm dừng game");
		    		  alert.setMessage("Bạn có muốn chơi tiếp không?");
		    		  alert.setPositiveButton("Có", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {
		    		    	// Choosing to continue only sets Game.state back to 0.
		    		    	Game.state=0;
		    		    	}
		    		  });
		    		  alert.setNegativeButton("Không", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {
		    		    	mScene.clearTouchAreas();	//xoa listener touch
		    		    	mScene.clearUpdateHandlers();	//xoa listener update, xoa dong update game loop
		    		    	// Background music is always released; the running and other effect
		    		    	// sounds are released only when their flags show them playing.
		    		    	CSound.releaseSound(Game.sound);		//giai phong am thanh nen
		    		    	if(Game.aChar.isCHay){
		    					CSound.releaseSound(CSound.EFF_SOUND_CHAY);
		    				}
		    				if(ChosePlay.map2.isPlayTho){
		    					CSound.releaseSound(CSound.EFF_SOUND_THO);
		    				}
		    		    	// The ad view is shown again before going back to the menu.
		    		    	setVisibility();
		    		    	view.setScreen(new Menu(view));
		    		    }
		    		  });
		    		  alert.setCancelable(false);
		    		alert.show();
		    	}else if(msg.obj.toString().contentEquals("8100")){
		    		AlertDialog.Builder alert = new AlertDialog.Builder(view);
		    		  alert.setTitle("Nạp tiền");
		    		  alert.setMessage("Bạn có muốn nạp "+PAY[0]+" bạc vào tài khoản?");	    	
		    		  alert.setPositiveButton("Có", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {  		
		    		    	// Each top-up dialog passes its own number to doPuschase, which also
		    		    	// selects the amount credited on success.
		    		    	doPuschase("8100");
		    		    	}
		    		  });
		    		  alert.setNegativeButton("Không", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {  
		    		    
		    		    }
		    		});
		    		  alert.setCancelable(false);
		    		alert.show(); 		    			    		
		    	}else if(msg.obj.toString().contentEquals("8300")){
		    		AlertDialog.Builder alert = new AlertDialog.Builder(view);
		    		  alert.setTitle("Nạp tiền");
		    		  alert.setMessage("Bạn có muốn nạp "+PAY[1]+" bạc vào tài khoản?");	    	
		    		  alert.setPositiveButton("Có", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {  		
		    		    	doPuschase("8300");
		    		    	}
		    		  });
		    		  alert.setNegativeButton("Không", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {  
		    		    
		    		    }
		    		});
		    		  alert.setCancelable(false);
		    		alert.show();
		    	}else if(msg.obj.toString().contentEquals("8700")){
		    		AlertDialog.Builder alert = new AlertDialog.Builder(view);
		    		  alert.setTitle("Nạp tiền");
		    		  alert.setMessage("Bạn có muốn nạp "+PAY[2]+" bạc vào tài khoản?");	    	
		    		  alert.setPositiveButton("Có", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {  		
		    		    	 doPuschase("8700");
		    		    	}
		    		  });
		    		  alert.setNegativeButton("Không", new DialogInterface.OnClickListener() {
		    		    public void onClick(DialogInterface dialog, int whichButton) {  
		    		    
		    		    }
		    		});
		    		  alert.setCancelable(false);
		    		alert.show();
		    	}
				break;

			default:
				break;
			}
	    }	

	public void sendMessage(String message,int type){
		// The type becomes msg.what and the string goes in obj, matching what doMessage expects;
		// calling this before onLoadResources has created uiHandler fails.
		Message msgObj = uiHandler.obtainMessage(type);
		msgObj.obj = message;
		uiHandler.sendMessage(msgObj);
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		
	}

	
	/**
	 * function: hàm thiết lập có nhận quảng cáo hay ko
	 */
	public void setVisibility(){
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The view tree can only be changed on the main thread, so the ad view is added
				// through runOnUiThread.
				frameLayout.addView(clevernetView,adViewLayoutParams);
			}
		});
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forces landscape again after any configuration change, keeping the camera and the engine
		// orientation in step.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	
	public void clearSprite(){
		myAnimatedSprite spr;
		QChangeableText txt;
		QTickerText ticker;
		// Each list is drained from the front until empty, so after this call all three shared
		// lists are empty and their buffers unloaded.
		while(sprList.size() > 0){	//dọn sprList
			spr = sprList.removeFirst();	//lấy phần tử đầu tiên
			unloadTextureBufferSprite(spr);
		}
		while(textList.size() > 0){	//dọn textList
			txt = textList.removeFirst();	//lấy phần tử đầu tiên
			txt.unloadTextureBuffer();
		}
		while(tickerList.size() > 0){	//dọn tickerList
			ticker = tickerList.removeFirst();	//lấy phần tử đầu tiên
			ticker.unloadTextureBuffer();
		}
			
	}
	
	 public void setInVisibility(){
			
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Removes the ad view on the main thread, undoing setVisibility.
					frameLayout.removeView(clevernetView);
				}
			});
			
		}

	@Override
	public void onError(Exception e) {
		
		
	}

	@Override
	public void onIllegalHttpStatusCode(int statusCode, String message) {
		
		
	}

	@Override
	public void onLoaded(boolean loaded, ClevernetView adView) {
		
		
	}

	
}
