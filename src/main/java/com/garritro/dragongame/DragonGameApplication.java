/*
 * Configures the game's application object: loads its native libraries when the class is first
 * used, passes the tag, log key and service keys to BaseApplication in onCreate and onSetupExtra,
 * reacts to game events by name, and starts ContactListPicker for email or SMS invites. The two
 * invite methods build the same Bundle of extras, differing only in contactMethod and the alert
 * wording.
 */
package com.garritro.dragongame;

import android.content.Intent;
import android.os.Bundle;

import com.garritro.BaseActivity;
import com.garritro.BaseApplication;

public class DragonGameApplication extends BaseApplication {

	final private static int PICK_CONTACT = 0;

	private final static String kApplicationTag = "DragonGame";
	private final static String kLogKey = "DragonGame_Log_Text";
	
	private final static String kChartboostAppId = "";
	private final static String kChartboostAppSignature = "";

	private final static String kParseAppId = "";
	private final static String kParseClientKey = "";
	
	private final static String kCrittercismKey = "";
	
	private final static String kMixpanelAPIToken = "";

	private final String kTapJoyAppId;
	private final String kTapJoySecretKey;
	

	static {

		// One try covers every load, so the first library that fails is printed and the ones after
		// it are not attempted.
		try {
			System.loadLibrary("gnustl_shared");

			System.loadLibrary("ftgles");
			System.loadLibrary("curlandroid");
			System.loadLibrary("");
			System.loadLibrary("dragongame");

		} catch (UnsatisfiedLinkError e) {
			System.out.println(e.getMessage());
		}
	}
	
	public DragonGameApplication() {
		kTapJoyAppId="";
		kTapJoySecretKey="";
	}
	
	// Called with the name of each game event
	@Override
	public void CheckEventName(String eventName)
	{
		
		System.out.println("Checking event: "+eventName);
		
		// Only this event acts, and only while an activity is attached; other names are just
		// printed.
		if(eventName.equals("Dragon_TutorialFinished"))
		{
			if( this.mBaseActivity!=null )
			{
				this.mBaseActivity.actionComplete("",130);	/* 130 is the action ID for tutorial completion */
			}
		}
		
	}
	
	
	public void ShowEmailContactList(String s)
	{
        
		// alertMessageFormat carries two %d slots, and rewardPerAction is 2.
		Intent intent	=	new Intent(android.content.Intent.ACTION_VIEW);
		Bundle	bun		=	new Bundle();
		
		bun.putString("contactMethod", "email");
		bun.putString("alertMessageFormat", "Send %d invites via Email and each %d Cash if they join!");
		bun.putInt("rewardPerAction", 2);
		bun.putString("message", "You should get the dragon game because it is cool.");
		
		// mBaseActivity must be set here, since this method does not check it for null.
		intent.setClass(mBaseActivity, ContactListPicker.class);
		
		intent.putExtras(bun);
		
		mBaseActivity.startActivity(intent);
	}
	
	public void ShowSMSContactList(String s)
	{
        
		Intent intent	=	new Intent(android.content.Intent.ACTION_VIEW);
		Bundle	bun		=	new Bundle();
		
		// Same extras as the email variant apart from contactMethod "sms" and the alert text.
		bun.putString("contactMethod", "sms");
		bun.putString("alertMessageFormat", "Send %d invites via SMS and each %d Cash if they join!");
		bun.putInt("rewardPerAction", 2);
		bun.putString("message", "You should get the dragon game because it is cool.");
		
		intent.setClass(mBaseActivity, ContactListPicker.class);
		
		intent.putExtras(bun);
		
		mBaseActivity.startActivity(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		super.setApplicationTag(kApplicationTag, kLogKey);

		super.initCrittercism(kCrittercismKey);

		super.initTapjoy(kTapJoyAppId, kTapJoySecretKey);

		requiresInternet = false;
		
		mShowLoadingScreenOverlay = false;
	}

	@Override
	public void onSetupExtra(BaseActivity base) {
		// onSetupExtra receives the activity, so initializers that take it run here rather than in
		// onCreate.
		base.initW3i(0, "examplestudio", "Little Dragons",
				"com.garritro.dragongame");
		super.initParse(base, kParseAppId, kParseClientKey);
		super.initChartboost(base, kChartboostAppId, kChartboostAppSignature);
		super.NotifyAppLovin("com.garritro.dragongame");
	}

}
