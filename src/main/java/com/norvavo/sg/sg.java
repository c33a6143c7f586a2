/*
 * Hosts the game's Android activity and provides static helpers that read device, package and
 * network details, send analytics events, open links, schedule notifications and quit the game.
 * onCreate stores the running instance in static fields that most helpers read, so those helpers
 * only work after it has run. onCreate also connects the plugin wrapper, builds a shared exit
 * dialog, creates a wake lock, and registers the distribution channel with the statistics SDK
 * after turning the channel id into a display name. The lifecycle callbacks forward to the plugin
 * wrapper and pair the wake lock's acquire and release with resume and pause.
 */
package com.norvavo.sg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.anysdk.framework.PluginWrapper;
import com.anysdk.framework.Wrapper;
import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.mtjstatsdk.game.BDGameSDK;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class sg extends Cocos2dxActivity{	
	
	/**
	 * Passed as the last argument to every statistics SDK call in this class.
	 */
	public static final String appKey ="YOUR_BAIDU_MTJ_APP_KEY";  
	/**
	 * API level that onCreate compares against SDK_INT before it requests sensor landscape
	 * orientation.
	 */
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	/**
	 * Same value as the platform's sensor landscape orientation constant: landscape either way up,
	 * chosen by the sensor.
	 */
	public static final int  SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	public static final int NETWORKTYPE_INVALID = 0;
	public static final int NETWORKTYPE_WAP = 1;
	public static final int NETWORKTYPE_2G = 2;
	public static final int NETWORKTYPE_3G = 3;
	public static final int NETWORKTYPE_WIFI = 4;
	public static final String SER_KEY = "com.norvavo.sg.message";
	
	/**
	 * After onCreate, me and sgObj point to the same activity; before it they are null. Most
	 * static helpers dereference one of them, so an earlier call throws a NullPointerException.
	 * jGetAppName and getVersion are the exceptions: they catch it and return an empty string.
	 */
	static Activity me = null;
	static sg sgObj = null;
	
	PowerManager powerManager = null;
	/**
	 * Created in onCreate, acquired in onResume and released in onPause. A default wake lock is
	 * reference counted, so each acquire must be matched by exactly one release.
	 */
	PowerManager.WakeLock  wakeLock = null;
	
	static {
        // Runs once when the class is initialized, so the native library is loaded before any
        // instance exists.
        System.loadLibrary("cocos2dcpp");
    }
	
	/**
	 * Built once in onCreate and reused for every exit prompt; jexitGame only changes its title
	 * and message.
	 */
	private static AlertDialog mDialog= null;
	// Shows the exit dialog with the title and message passed in msg.obj
	private static Handler mHandler = new Handler(new Handler.Callback( ) {
		public boolean handleMessage(Message msg) {
			// params must hold at least two strings, the title first and the message second; a
			// shorter array throws ArrayIndexOutOfBoundsException here.
			String[] params = (String[]) msg.obj;
			
			// mDialog is only assigned in onCreate, so a message handled before that fails with a
			// NullPointerException.
			mDialog.setTitle(params[0]);
			mDialog.setMessage(params[1]);
			mDialog.show();
			
			return true;
		}
	});
	
	/**
	 * Posts a message instead of showing the dialog directly, so the caller returns at once and
	 * the dialog appears later on the handler's thread. Pressing its confirm button ends the
	 * process.
	 */
	public static void jexitGame(String[] params) {
		Message msg = new Message();
		msg.obj = params;
		
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Returns the package name, or an empty string when the lookup throws, for example while me is
	 * still null.
	 */
	public static String jGetAppName() {
		try {
			return me.getPackageName();			
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Public alias of getVersion; an empty string means the package lookup failed.
	 */
	public static String jGetVersion() {
		return getVersion();
	}
	
	// 3G and faster mobile network types count as fast
	private static boolean isFastMobileNetwork() {
      // Reads the current mobile radio type. The result only matters once jgetNetWorkType has seen
      // a connected mobile network.
      TelephonyManager telephonyManager = (TelephonyManager)me.getSystemService(Context.TELEPHONY_SERVICE);

      switch (telephonyManager.getNetworkType()) {
      case TelephonyManager.NETWORK_TYPE_1xRTT:
          return false;
      case TelephonyManager.NETWORK_TYPE_CDMA:
          return false;
      case TelephonyManager.NETWORK_TYPE_EDGE:
          return false;
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
          return true;
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
          return true;
      case TelephonyManager.NETWORK_TYPE_GPRS:
          return false;
      case TelephonyManager.NETWORK_TYPE_HSDPA:
          return true;
      case TelephonyManager.NETWORK_TYPE_HSPA:
          return true;
      case TelephonyManager.NETWORK_TYPE_HSUPA:
          return true;
      case TelephonyManager.NETWORK_TYPE_UMTS:
          return true;
      case TelephonyManager.NETWORK_TYPE_EHRPD:
          return true;
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
          return true;
      case TelephonyManager.NETWORK_TYPE_HSPAP:
          return true;
      case TelephonyManager.NETWORK_TYPE_IDEN:
          return false;
      case TelephonyManager.NETWORK_TYPE_LTE:
          return true;
      // Unknown and any type not listed, including ones added in later platform versions, fall
      // through to false and count as slow.
      case TelephonyManager.NETWORK_TYPE_UNKNOWN:
      default:
          return false;
      }
  }

	static public String getVersion(){
		String version="";
		try {
			// Flags of 0 request only the basic package info, which includes versionName.
			PackageInfo pi=me.getPackageManager().getPackageInfo(me.getPackageName(), 0);
			// versionName can be null when the manifest sets none; null is then returned rather
			// than an empty string.
			version=pi.versionName;
		} catch (Exception e) {
			// Any failure, including me being null, leaves version at its empty initial value.
			e.printStackTrace();
		}
		return version;
	}
	
	/**
	 * The result codes match the NETWORKTYPE_* constants: 4 for Wi-Fi, 1 for mobile with a default
	 * proxy host set, 3 or 2 for fast or slow mobile without a proxy, and 0 when not connected or
	 * for other network types.
	 */
	static public int jgetNetWorkType() {
		int netWorkType=NETWORKTYPE_INVALID;
		
		ConnectivityManager connManager = (ConnectivityManager) me.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active; the else branch below handles that case.
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo(); 

		if (networkInfo != null && networkInfo.isConnected()) {
			String typeName = networkInfo.getTypeName();
			
			// Type names are compared ignoring case. Any other name, such as ETHERNET, falls
			// through to NETWORKTYPE_INVALID.
			if (typeName.equalsIgnoreCase("WIFI")) {
				netWorkType=NETWORKTYPE_WIFI;
			} 
			else if (typeName.equalsIgnoreCase("MOBILE")) {
				// The proxy check comes first, so a connected mobile network with a default proxy
				// host reports 1 even on LTE. Example: with no proxy host, an HSPA radio makes
				// isFastMobileNetwork true and the result 3; a GPRS radio gives 2.
				if ( TextUtils.isEmpty(Proxy.getDefaultHost()) ) {
					netWorkType=isFastMobileNetwork()?NETWORKTYPE_3G:NETWORKTYPE_2G;
				}
				else netWorkType=NETWORKTYPE_WAP;
            }
            else {
            	netWorkType=NETWORKTYPE_INVALID;
            }
		}
		else {
			netWorkType=NETWORKTYPE_INVALID;
		}
		
		return netWorkType;
	}
	
	public static String jgetDeviceModel(){
		
	   // Example: a brand of acme and a model of X1 give acme_X1.
	   return Build.BRAND+"_"+Build.MODEL;
	   
	}
	
	public static String jgetDeviceId() {
		// Uses sgObj rather than me; both refer to the same activity after onCreate. The returned
		// id can be null, for example on a device without telephony.
		TelephonyManager telephonyManager = (TelephonyManager) sgObj.getSystemService(Context.TELEPHONY_SERVICE);
		
		return telephonyManager.getDeviceId();
	}
	
	public static String jgetOSInfo() {
		// The user-visible release string, not the numeric API level.
		return Build.VERSION.RELEASE;
	}
	
	public static void jdirectExit() {
		// The plugins are shut down first because finish only asks the activity to close and
		// System.exit(0) ends the process right after it, so onDestroy cannot be relied on to run.
		// The exit dialog's confirm button uses the same sequence.
		PluginWrapper.onDestroy();
		me.finish();
		System.exit(0) ;
	}
	/**
	 * Dispatches on a short type code. An unknown code does nothing, and a null type throws
	 * NullPointerException. Only the codes that need value2 and value3 read them.
	 */
	public static void jBaiduStat(String type,String value1,String value2,String value3) {
		
		if(type.equals("aci")){
			BDGameSDK.setAccount(me.getApplicationContext(), value1, appKey);
		}else if(type.equals("acn")){
			BDGameSDK.setAccountName(me.getApplicationContext(), value1, appKey);
		}else if(type.equals("svr")){
			BDGameSDK.setServer(me.getApplicationContext(), value1, appKey);
		}else if(type.equals("lv")){
			// Integer.parseInt here, and in the buy, use and evtime branches, throws
			// NumberFormatException to the caller on a non-numeric value; only the charge branch
			// catches it.
			BDGameSDK.setLevel(me.getApplicationContext(),Integer.parseInt(value1), appKey);
		}else if(type.equals("tskw")){
			// tskw reports a task start and its finish back to back; tskf reports a start followed
			// by a failure with the reason string f.
			BDGameSDK.onTaskStart(value1, appKey);
			BDGameSDK.onTaskFinished(value1, appKey);
		}else if(type.equals("tskf")){
			BDGameSDK.onTaskStart(value1, appKey);
			BDGameSDK.onTaskFailed(value1, "f", appKey);
		}else if(type.equals("buy")){
			BDGameSDK.onPurchase(value1, Integer.parseInt(value2), Integer.parseInt(value3), appKey);
		}else if(type.equals("use")){
			BDGameSDK.onUse(value1, Integer.parseInt(value2), appKey);
		}else if(type.equals("event")){
			StatSDKService.onEvent(me.getApplicationContext(), value1, value2, appKey);
		}else if(type.equals("evtime")){
			StatSDKService.onEventDuration(me.getApplicationContext(), value1, value2, Integer.parseInt(value3), appKey);
		}else if(type.equals("evstart")){
			StatSDKService.onEventStart(me.getApplicationContext(), value1, value2, appKey);
		}else if(type.equals("evend")){
			StatSDKService.onEventEnd(me.getApplicationContext(), value1, value2, appKey);
		}else if(type.equals("charge")){
			// value1 must split into exactly five comma-separated parts. split drops trailing
			// empty strings, so a,b,1,2, yields four parts and nothing is reported.
			String[] payParam= value1.split(",");
			if(payParam.length==5){
				try {
					// Parts 2 and 3 are parsed before either SDK call runs. With a value such as
					// a,b,x,2,c the parse throws while the arguments are evaluated, the catch
					// below swallows it, and neither the request nor the success is reported.
					// Every accepted request is reported as successful at once, keyed by part 0.
					BDGameSDK.onRechargeRequest(payParam[0], payParam[1], Double.parseDouble(payParam[2]),Double.parseDouble(payParam[3]),payParam[4], appKey);
					BDGameSDK.onRechargeSuccess(payParam[0], appKey);
				} catch (NumberFormatException e) {
					
				}
			}
		}
	}
	public static void jopenUrl(String url) {
		// Builds a view intent for the parsed URL. If no installed app can handle it,
		// startActivity throws ActivityNotFoundException.
		Intent it= new Intent(Intent.ACTION_VIEW);
		it.setData(Uri.parse(url));
		me.startActivity(it);
	}
	public static void startService(){
		Intent intent = new Intent();
		// Uses sgObj as the context, so onCreate must have run first; stopService has the same
		// requirement.
		intent.setClass(sgObj, CCNotifitionService.class);
		sgObj.startService(intent);
		Log.v("mylog", "start service");
	}
	public static void stopService(){
		Intent intent = new Intent();
		intent.setClass(sgObj, CCNotifitionService.class);
		sgObj.stopService(intent);
		CCNotifitionService.clearMessage();
		Log.v("mylog", "stop service");     
	}
	/**
	 * Builds one scheduled notification from day, hour and minute and passes it to the service's
	 * queue. repeat is copied straight onto the message.
	 */
	public static void addMessage(boolean repeat,int day,int hour, int minute, String title, String text) {
	    NotificationMessage msg = new NotificationMessage();
	    msg.setMessage(title ,text );
	    msg.setTime(day,hour, minute);
	    msg.repeat = repeat;
	    CCNotifitionService.addMessage(msg);
	}
	/**
	 * Set to the activity in onCreate; getContext returns null before that.
	 */
	private static Context sContext = null;

	public static Context getContext()
	    {
	        return sContext;
	    }
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The plugins see the result before the superclass handles it.
		PluginWrapper.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void onCreate(Bundle savedInstanceState) {	
		// Assigned before super.onCreate so that any static helper reached during the superclass
		// setup already finds this instance.
		me = this;
		sgObj = this;
		
	    super.onCreate(savedInstanceState);
	    PluginWrapper.init(this);
	    // Placed after super.onCreate, where the surface view instance is set up.
	    PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());	    
	    // On API 9 and later the screen follows the sensor between both landscape orientations;
	    // older versions keep their default orientation.
	    if (android.os.Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) { 
			setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
	    
	    powerManager=(PowerManager) getSystemService(Context.POWER_SERVICE);  
	    // A full wake lock keeps the screen and keyboard backlight on. It is only created here and
	    // is held between onResume and onPause.
	    wakeLock=powerManager.newWakeLock( PowerManager.FULL_WAKE_LOCK, "My Lock"); 

	    sContext = this;
		
		mDialog = new AlertDialog.Builder(this).create();
		// The confirm button runs the same shutdown sequence as jdirectExit and ends the process.
		mDialog.setButton("确定",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PluginWrapper.onDestroy();
    			sg.this.finish();
    			System.exit(0) ;
            }
        });     
        // The cancel button has an empty listener, so the click only closes the dialog.
        mDialog.setButton2("取消",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }         
        });        
       
        
        
        // The statistics SDK is switched on and the game initialized with the same appKey used by
        // every later call.
        BDGameSDK.setOn(this , 1, appKey);
    	BDGameSDK.initGame(this, appKey);
    	
    	// Channel id from the plugin wrapper, used as the lookup key below.
    	String channelid = Wrapper.getChannelId();
    	
    	// Default display name, kept when the id is not in the table.
    	String channelname = "安卓"; 
    	// Maps channel id strings to display names. Keys are matched as exact strings, so leading
    	// zeros count.
    	HashMap<String, String> dict = new HashMap<String, String>();
    	
    	dict.put("000001", "谷歌");
    	dict.put("000002", "机锋");
    	dict.put("000003", "当乐");
    	dict.put("000004", "N多");
    	dict.put("000005", "安智市场");
    	dict.put("000006", "安卓网");
    	dict.put("000007", "百度91");
    	dict.put("000008", "木蚂蚁");
    	dict.put("000009", "应用汇");
    	dict.put("000012", "三星应用商店");
    	dict.put("000013", "移动mm");
    	dict.put("000014", "魅族应用商店");
    	dict.put("000016", "联想应用商店");
    	dict.put("000017", "优亿市场");
    	dict.put("000019", "索爱应用商店");
    	dict.put("000020", "可可游戏中心(OPPO)");
    	dict.put("000023", "360手机助手");
    	dict.put("000030", "极游");
    	dict.put("000032", "电信");
    	dict.put("000041", "朵唯应用商店");
    	dict.put("000053", "点心");
    	dict.put("000054", "华为应用商店");
    	dict.put("000056", "联通");
    	dict.put("000057", "中兴应用商店");
    	dict.put("000066", "小米应用商店");
    	dict.put("000072", "3G门户");
    	dict.put("000078", "酷派应用商店");
    	dict.put("000084", "金立应用商店");
    	dict.put("000085", "飞流应用商店");
    	dict.put("000091", "搜狐");
    	dict.put("000097", "网易应用商店");
    	dict.put("000108", "4399手机开放平台");
    	dict.put("000116", "豌豆荚");
    	dict.put("000119", "天语市场");
    	dict.put("000123", "PPTV");
    	dict.put("000215", "百度多酷");
    	dict.put("000221", "汇智广告");
    	dict.put("000222", "巴士商店");
    	dict.put("000243", "七匣子");
    	dict.put("000247", "拇指玩");
    	dict.put("000255", "UC");
    	dict.put("000266", "移动游戏基地");
    	dict.put("000286", "金立游戏中心");
    	dict.put("000310", "悠悠村应用商店");
    	dict.put("000312", "极游盛大");
    	dict.put("000316", "斯凯应用商店");
    	dict.put("000318", "手游天下");
    	dict.put("000322", "阿里云平台");
    	dict.put("000323", "泡椒");
    	dict.put("000324", "乐蛙");
    	dict.put("000328", "三星游戏中心");
    	dict.put("000329", "千尺终端卖场");
    	dict.put("000330", "爱游游戏应用商店");
    	dict.put("000341", "天奕达应用商店");
    	dict.put("000349", "欧朋浏览器");
    	dict.put("000368", "步步高应用商店");
    	dict.put("000369", "游戏狗应用商店");
    	dict.put("000371", "宝软");
    	dict.put("000372", "软吧");
    	dict.put("000373", "聚好玩");
    	dict.put("000376", "有米");
    	dict.put("000380", "闻泰应用商店");
    	dict.put("000386", "TCL应用商店");
    	dict.put("000398", "酷安");
    	dict.put("000406", "多米音乐");
    	dict.put("000415", "Amazon");
    	dict.put("000420", "波导应用商店");
    	dict.put("000424", "苏宁应用商店");
    	dict.put("000425", "苏宁卖场");
    	dict.put("000428", "游戏宝");
    	dict.put("000432", "上海然诺");
    	dict.put("000433", "杭州掌盟");
    	dict.put("000438", "暴风影音");
    	dict.put("000439", "天天动听");
    	dict.put("000440", "酷狗音乐");
    	dict.put("000441", "金山电池");
    	dict.put("000442", "pps");
    	dict.put("000447", "绿豆刷机");
    	dict.put("000453", "万普");
    	dict.put("000454", "鼎开");
    	dict.put("000466", "优酷");
    	dict.put("000481", "梦宝谷");
    	dict.put("000487", "和讯PUSH");
    	dict.put("000491", "新浪微游戏");
    	dict.put("000495", "指点");
    	dict.put("000514", "鼎为");
    	dict.put("000515", "17SY应用商店");
    	dict.put("000520", "琵琶网");
    	dict.put("000524", "900市场");
    	dict.put("000527", "历趣");
    	dict.put("000550", "腾讯应用宝");
    	dict.put("000551", "聚乐");
    	dict.put("000631", "E人E本应用商店");
    	dict.put("000648", "飞讯");
    	dict.put("000650", "掌信");
    	dict.put("000683", "7k7k游戏");
    	dict.put("000684", "趣源");
    	dict.put("000686", "快手看片");
    	dict.put("000709", "我要玩游戏");
    	dict.put("000724", "支付宝");
    	dict.put("000725", "斯凯预装");
    	dict.put("000800", "搜狗手机助手");
    	dict.put("000801", "17173安卓频道");
    	dict.put("000805", "九城游戏中心");
    	dict.put("000857", "大可乐游戏大厅");
    	dict.put("000890", "卓易市场");
    	dict.put("000893", "聚乐子渠道");
    	dict.put("000894", "智享未来预装");
    	dict.put("000914", "上海益玩");
    	dict.put("000915", "友游");
    	dict.put("000924", "丫丫玩");
    	dict.put("000930", "网游开服助手");
    	dict.put("000931", "37手游");
    	dict.put("000936", "享游");
    	dict.put("000955", "37魅族");
    	dict.put("000958", "芜湖享游");
    	dict.put("001039", "广点通");
    	dict.put("001049", "17mobi");
    	dict.put("001050", "蓝坤");
    	dict.put("001051", "沃势");
    	dict.put("001134", "心动");
    	
    	dict.put("100000","安卓商店-CocosPlay");
    	dict.put("10000006","testSDK");
    	dict.put("100001","91商店-CocosPlay");
    	dict.put("100002","广告SDK-CocosPlay");
    	dict.put("100003","OPPO应用商店-CocosPlay");
    	dict.put("100007","微商店网页版-CocosPlay");
    	dict.put("100008","UC-CocosPlay");
    	dict.put("100009","8849game-CocosPlay");
    	dict.put("100010","浩动游戏-CocosPlay");
    	dict.put("100011","软游天下-CocosPlay");
    	dict.put("100012","17mobi-CocosPlay");
    	dict.put("100013","百度贴吧Feed-CocosPlay");
    	dict.put("100014","驿站通-CocosPlay");
    	dict.put("100015","360-CocosPlay");
    	dict.put("100016","优酷-AD-CocosPlay");
    	dict.put("100017","百度移动网盟-CocosPlay");
    	dict.put("100018","火烈鸟-CocosPlay");
    	dict.put("100019","万普-MA-CocosPlay");
    	dict.put("100020","官网-CocosPlay");
    	dict.put("100021","豌豆荚-CocosPlay");
    	dict.put("100022","乐视手机-CocosPlay");
    	dict.put("100023","斯凯推广-CocosPlay");
    	dict.put("100024","指点1-MA-CocosPlay");
    	dict.put("100025","指点2-MA-CocosPlay");
    	dict.put("100026","力美-MA-CocosPlay");
    	dict.put("100027","17mobi1-MA-CocosPlay");
    	dict.put("100028","17mobi2-MA-CocosPlay");
    	dict.put("100029","优酷-MA-CocosPlay");
    	dict.put("100030","有米1-MA-CocosPlay");
    	dict.put("100031","有米2-MA-CocosPlay");
    	dict.put("100032","移动游戏基地-CocosPlay");
    	dict.put("100033","37手游-CocosPlay");
    	dict.put("100034","锐意-CocosPlay");
    	dict.put("100035","乱斗堂英文版-CocosPlay");
    	dict.put("100036","乱斗堂英文版-CocosPlay测试");
    	dict.put("100037","小米-CocosPlay");
    	dict.put("100038","傲游-CocosPlay");
    	dict.put("100039","安卓市场-CocosPlay");
    	dict.put("100040","酷狗音乐-CocosPlay");
    	dict.put("100041","酷狗游戏-CocosPlay");
    	dict.put("100042","泡椒网-CocosPlay");
    	dict.put("100043","37魅族-CocosPlay");
    	dict.put("100044","360广告-CocosPlay");
    	dict.put("100054","聚效1-AD-CocosPlay");
    	dict.put("100055","木蚂蚁-CocosPlay");
    	dict.put("100056","联通沃商店-CocosPlay");
    	dict.put("100057","联想应用商店-CocosPlay");
    	dict.put("100058","当乐-CocosPlay");
    	dict.put("100059","步步高-CocosPlay");
    	dict.put("100060","安智市场-CocosPlay");
    	dict.put("100061","腾讯应用宝-CocosPlay");
    	dict.put("100062","金山电池-CocosPlay");
    	dict.put("100063","华为应用商店-CocosPlay");
    	dict.put("100064","七匣子-CocosPlay");
    	dict.put("100065","应用汇-CocosPlay");
    	dict.put("100066","酷游榜-CocosPlay");
    	dict.put("100067","拇指玩-CocosPlay");
    	dict.put("100068","金立游戏中心-CocosPlay");
    	dict.put("100069","上海益玩-CocosPlay");
    	dict.put("100070","智乐-CocosPlay");
    	dict.put("100071","3G门户-CocosPlay");
    	dict.put("100072","iTools安卓-CocosPlay");
    	dict.put("100073","PPTV-CocosPlay");
    	dict.put("100074","东方二次元-CocosPlay");
    	dict.put("100075","搜狗市场-CocosPlay");
    	dict.put("100076","搜狗自有渠道-CocosPlay");
    	dict.put("100077","N多-CocosPlay");
    	dict.put("100079","酷派应用商店-CocosPlay");
    	dict.put("100080","新浪微游戏-CocosPlay");
    	dict.put("100082","天奕达应用商店-CocosPlay");
    	dict.put("100083","友游-CocosPlay");
    	dict.put("100084","快玩-CocosPlay");
    	dict.put("100085","欧朋浏览器-CocosPlay");
    	dict.put("100086","三星应用商店-CocosPlay");
    	dict.put("100087","手游之家-CocosPlay");
    	dict.put("100088","琵琶网-CocosPlay");
    	dict.put("100089","免商店-CocosPlay");
    	dict.put("100090","卓易市场-CocosPlay");
    	dict.put("100091","鼎开-CocosPlay");
    	dict.put("100092","狐狸助手-CocosPlay");
    	dict.put("100093","武汉晃游-CocosPlay");
    	dict.put("100094","亚马逊-CocosPlay");
    	dict.put("100095","斯凯应用商店-CocosPlay");
    	dict.put("100096","暴风游戏-CocosPlay");
    	dict.put("100097","PPS-CocosPlay");
    	dict.put("100098","冒险游戏-CocosPlay");
    	dict.put("100099","博雅科诺-CocosPlay");
    	dict.put("100100","WiFi伴侣-CocosPlay");
    	dict.put("100101","懒人听书-CocosPlay");
    	dict.put("100102","聚效-AD-CocosPlay");
    	dict.put("100103","联盟-CocosPlay");
    	dict.put("100104","优酷-CocosPlay");
    	dict.put("100105","飞流-CocosPlay");
    	dict.put("100106","51赚-CocosPlay");
    	dict.put("100107","移动MM-CocosPlay");
    	dict.put("100108","WiFi万能钥匙-CocosPlay");
    	dict.put("100110","力天科技-CocosPlay");
    	dict.put("100111","优亿市场-CocosPlay");
    	
    	dict.put("110000","百度游戏");
    	dict.put("110001","蜗牛");
    	dict.put("110002","糖果游戏");
    	dict.put("110003","触控");
    	dict.put("110004","游龙移动");
    	dict.put("110005","35i手游");
    	dict.put("110006","掌娱天下");
    	dict.put("110007","49游");
    	
    	dict.put("200001","PADA游戏中心(艺果)");
    	dict.put("200028","智乐(淘宝)");
    	dict.put("600001","GooglePlay");
    	
    	dict.put("900051","有信");
    	dict.put("900097","酷划");
    	
    	
    	// HashMap.get returns null for an unlisted or null id, so channelname keeps its default.
    	// Example: an id of 000001 selects the first entry's name, while an unlisted id such as
    	// 999999 keeps the default.
    	String s = dict.get(channelid);
    	if (s != null) channelname = s;
    	
    	Log.v("channelId", channelid);
    	Log.v("Name", channelname);
    	
    	// getVersion works here because me was set at the start of onCreate.
    	StatSDKService.setAppChannel(this, channelname, true ,appKey);
    	StatSDKService.setDebugOn(false ,appKey);
    	StatSDKService.setAppVersionName(getVersion(),appKey);
	}
	

	

    @Override 
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Requests an RGB 565 surface with no alpha, a 16 bit depth buffer and an 8 bit stencil
    	// buffer.
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	return glSurfaceView;
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The plugins are shut down after the superclass has torn down the activity.
		PluginWrapper.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The plugins see the new intent before the superclass does.
		PluginWrapper.onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PluginWrapper.onPause();
        // Releases the hold taken in onResume, so the device may sleep while the game is in the
        // background. The pause is also reported to the statistics SDK.
        wakeLock.release();
        StatSDKService.onPause(this,appKey);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		PluginWrapper.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PluginWrapper.onResume();  
        // Acquired on every resume and released on every pause, which keeps the acquire count
        // balanced.
        wakeLock.acquire();
        StatSDKService.onResume(this,appKey);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Forwarded to the plugin wrapper after the superclass runs, as in onRestart.
		PluginWrapper.onStop();
	}
}
