package com.oppo.url.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.elnorel.spycatsquad.XorCodec;

import java.util.List;

public final class IntentLauncher {
	public static boolean launchApp(Context mContext) {
            boolean openFlag = false;
    
            try {
                PackageManager mPackageManager = mContext.getPackageManager();
                if (mPackageManager != null) {
                    Intent intent = mPackageManager.getLaunchIntentForPackage(XorCodec.decode("",""));
                    if (intent != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        mContext.startActivity(intent);
                        openFlag = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    
            return openFlag;
        }
	
	public static boolean openDetailById(Context mContext, long appId, boolean shouldPlay, boolean fromTop, int jumpFrom) {
		boolean openFlag = false;
		try {
			Uri mUri = Uri.parse(XorCodec.decode("","") + appId);
			Intent mIntent = new Intent();
			mIntent.setAction(XorCodec.decode("",""));
			mIntent.setData(mUri);
			mIntent.setPackage(XorCodec.decode("",""));
			mIntent.putExtra(XorCodec.decode("",""), jumpFrom);
			mIntent.addFlags(0x14000000);
			mIntent.putExtra(XorCodec.decode("",""), shouldPlay);
			mIntent.putExtra(XorCodec.decode("",""), fromTop);
			List<ResolveInfo> resolves = mContext.getPackageManager().queryIntentActivities(mIntent, 32);
			if(resolves != null && resolves.size() > 0){
				mContext.startActivity(mIntent);
				openFlag = true;
			} else {
				openFlag = false;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return openFlag;
	}

    public static boolean openUrlIfResolvable(Context mContext, String onlineName, String pageName,int jumpFrom){
        try {
            Uri mUri = Uri.parse(XorCodec.decode("","") + onlineName + XorCodec.decode("","") + pageName);
            Intent mIntent = new Intent(XorCodec.decode("",""), mUri);
            mIntent.addFlags(0x14000000);
            mIntent.setPackage(XorCodec.decode("",""));
            mIntent.putExtra(XorCodec.decode("",""), jumpFrom);
            if (mIntent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(mIntent);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openPageByName(Context mContext, String pageName, boolean shouldPlay, boolean fromTop, int jumpFrom) {
        boolean openFlag = false;
        try {
            Uri mUri = Uri.parse(XorCodec.decode("","") + pageName);
            Intent mIntent = new Intent();
            mIntent.setAction(XorCodec.decode("",""));
            mIntent.setData(mUri);
            mIntent.setPackage(XorCodec.decode("",""));
            mIntent.putExtra(XorCodec.decode("",""), jumpFrom);
            mIntent.addFlags(0x14000000);
            mIntent.putExtra(XorCodec.decode("",""), shouldPlay);
            mIntent.putExtra(XorCodec.decode("",""), fromTop);
            List<ResolveInfo> resolves = mContext.getPackageManager().queryIntentActivities(mIntent, 32);
            if(resolves != null && resolves.size() > 0){
                mContext.startActivity(mIntent);
                openFlag = true;
            } else {
                openFlag = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return openFlag;
    }
}
