/*
 * On creation the activity registers itself on the application and then lets the application start
 * its extra services. The two public methods pass W3i start-up and action reports straight
 * through.
 */
package com.garritro;

import android.app.Activity;
import android.os.Bundle;

import w3i.W3i;

// The launcher activity: the native engine's screen, joined to the application when it is created.
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication application = (BaseApplication) getApplication();
		// This is set before onSetupExtra runs, so that hook and any later engine call can reach
		// the activity through mBaseActivity.
		application.mBaseActivity = this;
		application.onSetupExtra(this);
	}

	public void initW3i(int appId, String publisherName, String appName, String packageName) {
		W3i.start(appId, publisherName, appName, packageName);
	}

	public void actionComplete(String userId, int actionId) {
		W3i.actionComplete(userId, actionId);
	}
}
