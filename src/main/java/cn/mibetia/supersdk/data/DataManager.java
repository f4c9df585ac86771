/*
 * Keeps a single DataManager, through a private constructor and the static dm field, that holds a
 * GlobalData in gd and hands out or saves global, init and user data for a given Context. Every
 * method body is passed to JniLib1557910008. The getters and savers for the three data kinds are
 * synchronized on the instance, so they do not interleave with one another. init, getSessionId,
 * isInitialized and reset take no lock.
 */
package cn.mibetia.supersdk.data;

import android.content.Context;

import cn.mibetia.supersdk.bean.GlobalData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

/**
 * 方法体由加固库 JniLib1557910008 在本地代码中实现。
 */
public class DataManager {
	private static final String TAG = LogUtil.makeLogTag("DataManager");
	private static final byte[] bytes = new byte[0];

	private GlobalData gd;
	private static DataManager dm;

	/**
	 * Private, so code outside this class cannot create a second instance.
	 */
	private DataManager(){}

	public static DataManager getInstance(){
		// Static, so no receiver is passed, only the integer.
		return (DataManager) JniLib1557910008.cL(new Object[]{446});
	}

	private GlobalData loadGlobalData(Context cxt) {
		return (GlobalData) JniLib1557910008.cL(new Object[]{this, cxt, 447});
	}

	public void init(Context cxt) {
		JniLib1557910008.cV(new Object[]{this, cxt, 436});
	}

	/**
	 * These synchronized methods lock the same instance as saveGlobalData, saveInitData and
	 * saveUserData.
	 */
	public synchronized GlobalData getGlobalData(Context cxt) {
		return (GlobalData) JniLib1557910008.cL(new Object[]{this, cxt, 437});
	}

	public synchronized InitData getInitData(Context cxt) {
		return (InitData) JniLib1557910008.cL(new Object[]{this, cxt, 438});
	}

	public synchronized UserData getUserData(Context cxt) {
		return (UserData) JniLib1557910008.cL(new Object[]{this, cxt, 439});
	}

	public synchronized void saveGlobalData(Context cxt) {
		JniLib1557910008.cV(new Object[]{this, cxt, 440});
	}

	public String getSessionId(Context cxt) {
		return (String) JniLib1557910008.cL(new Object[]{this, cxt, 441});
	}

	public boolean isInitialized(Context cxt) {
		return JniLib1557910008.cZ(new Object[]{this, cxt, 442});
	}

	public void reset(Context cxt) {
		JniLib1557910008.cV(new Object[]{this, cxt, 443});
	}

	public synchronized void saveInitData(Context cxt) {
		JniLib1557910008.cV(new Object[]{this, cxt, 444});
	}

	public synchronized void saveUserData(Context cxt) {
		JniLib1557910008.cV(new Object[]{this, cxt, 445});
	}


}
