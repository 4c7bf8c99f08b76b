/*
 * Each init method passes its keys unchanged to one service's start call, so a subclass decides
 * which services run and when. The two empty methods are hooks for a subclass to override. Both
 * public flags start out true, and a subclass may clear them.
 */
package com.garritro;

import android.app.Application;
import android.util.Log;

import applovin.AppLovin;
import chartboost.Chartboost;
import crittercism.Crittercism;
import parse.Parse;
import tapjoy.Tapjoy;

// The base framework's application: it keeps the running activity and starts the services that the game names.
public class BaseApplication extends Application {

	/**
	 * This is null until BaseActivity.onCreate sets it, and then it holds the most recently
	 * created activity.
	 */
	public BaseActivity mBaseActivity;

	public boolean requiresInternet = true;

	public boolean mShowLoadingScreenOverlay = true;

	protected String mApplicationTag;

	protected String mLogKey;

	public void setApplicationTag(String tag, String logKey) {
		mApplicationTag = tag;
		mLogKey = logKey;
		// The message is logged under the tag passed in, not mApplicationTag, so the call does not
		// depend on any earlier state.
		Log.i(tag, "Application tag " + tag + ", log key " + logKey);
	}

	public void initCrittercism(String key) {
		Crittercism.start(key);
	}

	public void initTapjoy(String appId, String secretKey) {
		Tapjoy.connect(appId, secretKey);
	}

	public void initParse(BaseActivity activity, String appId, String clientKey) {
		Parse.start(appId, clientKey);
	}

	public void initChartboost(BaseActivity activity, String appId, String appSignature) {
		Chartboost.start(appId, appSignature);
	}

	public void NotifyAppLovin(String packageName) {
		AppLovin.notifyPackage(packageName);
	}

	// Called by the native engine with the name of each game event
	public void CheckEventName(String eventName) {
	}

	// Called by BaseActivity once it is created, to start the services that need it
	public void onSetupExtra(BaseActivity base) {
	}
}
