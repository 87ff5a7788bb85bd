/*
 * Keeps key-value settings and the logged-in user's profile in a java.util.Properties file named
 * PosYunConfig, inside the app-private directory of the same name. Every write reads, changes and
 * rewrites the whole file: getProperty loads it, the change is merged, and setProps stores all
 * entries again. The Context is a static field that all instances share. clearCookie writes to
 * shared preferences through TravelApplication instead of to the file.
 */
package com.miravia.travel.utils;

import android.content.Context;

import com.miravia.travel.TravelApplication;
import com.miravia.travel.bean.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class FileUtils {
	public static final String APP_CONFIG = "PosYunConfig";
	/**
	 * Static, and overwritten by every constructor call, so all FileUtils instances use the
	 * Context most recently passed to a constructor.
	 */
	static Context mContext;
	static FileUtils mFileHelper;

	public FileUtils(Context context) {
		mContext = context;
	}


	public static FileUtils getInstance(Context context) {
		// A new instance is made only when none exists or the Context is null; otherwise the
		// argument is ignored and the existing instance is returned.
		if (mFileHelper == null || mContext == null) {
			synchronized (FileUtils.class) {
				mFileHelper = new FileUtils(context);
			}
		}
		return mFileHelper;
	}

	/**
	 * 根据KEY获取VALUE
	 */
    public String getPropertyValue(String key) {
		Properties props = getProperty();
		// getProperty always returns a Properties object, so a missing key yields null from
		// props.getProperty, not "".
		return props != null ? props.getProperty(key) : "";
    }

	/**
	 * 获取配置信息
	 */
	public Properties getProperty()
	{
		FileInputStream fis = null;
		Properties props = new Properties();
		try{
			//读取PosYunConfig目录下的PosYunConfig
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			fis = new FileInputStream(dirConf.getPath() + File.separator + APP_CONFIG);
			// Any failure here, such as no file on first run, is swallowed and an empty Properties
			// is returned; if the open failed, fis is null and the close below throws into its own
			// catch.
			props.load(fis);
		} catch(Exception e){
		} finally{
			try{
				fis.close();
			} catch(Exception e){
			}
		}
		return props;
	}

	/**
	 * 保存相应的配置文件
	 */
	private void setProps(Properties props){
		//保存PosYunConfig
		File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
		File conf = new File(dirConf, APP_CONFIG);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(conf);
			// store writes every entry, replacing the whole file with the merged set.
			props.store(fos, null);
			fos.flush();
		} catch(FileNotFoundException e)
		{
			e.printStackTrace();
		} catch(IOException e){
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * 设置配置信息
	 */
	public void setProperties(Properties ps){
		Properties props = getProperty();
	    props.putAll(ps);
	    setProps(props);
	}

	public void setProperties(String key,String value){
		Properties props = getProperty();
		props.setProperty(key, value);
		setProps(props);
	}

	public void saveUserInfo(final UserInfo userInfo){
		LogUtils.e("保存用户信息");
		// Properties has no setProperties method, so each call in this initializer goes to the
		// enclosing FileUtils.setProperties(String, String). Each field is saved to the file at
		// once, with one load and one save per key. The anonymous Properties stays empty, so the
		// merge at the end adds nothing.
		Properties properties = new Properties(){{
			setProperties("userId", String.valueOf(userInfo.getUserId()));
			setProperties("picImg", String.valueOf(userInfo.getPicImg() != null ? userInfo.getPicImg():""));
			setProperties("username", String.valueOf(userInfo.getUserName() != null ? userInfo.getUserName() : ""));
			setProperties("realName", String.valueOf((userInfo.getRealName() != null ? userInfo.getRealName() : "")));
			setProperties("lastLoginTime", String.valueOf((userInfo.getLastLoginTime() != 0 ?userInfo.getLastLoginTime() : System.currentTimeMillis())));
			setProperties("telephone", String.valueOf(userInfo.getTelephone()));
			setProperties("sex", String.valueOf(userInfo.getSex()));
			setProperties("score", Airth.format(String.valueOf(userInfo.getScore())));
			setProperties("money", Airth.format(String.valueOf(userInfo.getMoney())));
			setProperties("weixin_id", userInfo.getWeixinId() != null ? userInfo.getWeixinId(): "");
			setProperties("qq_id", userInfo.getQqId() != null ? userInfo.getQqId() : "");
		}};
		setProperties(properties);
	}

	public UserInfo getUserInfo(){
		UserInfo userInfo = new UserInfo();
		// Integer.parseInt and Long.parseLong throw NumberFormatException when a key is absent, so
		// this works only after saveUserInfo has written these keys.
		userInfo.setUserId(Integer.parseInt(getPropertyValue("userId")));
		userInfo.setPicImg(getPropertyValue("picImg"));
		userInfo.setUserName(getPropertyValue("username"));
		userInfo.setRealName(getPropertyValue("realName"));
		userInfo.setLastLoginTime(Long.parseLong(getPropertyValue("lastLoginTime")));
		userInfo.setTelephone(getPropertyValue("telephone"));
		userInfo.setSex(Integer.parseInt(getPropertyValue("sex")));
		return userInfo;
	}
	
	/**
	 * 移除配置
	 */
	public void removeProperty(String... key){
		Properties props = getProperty();
		for(String k : key){
			// Keys not in the file are skipped, but the file is rewritten even when nothing is
			// removed.
			if(props.containsKey(k)) props.remove(k);
		}
		setProps(props);
	}

	//清空用户信息
	public void clearUserInfo(){
		// Clears only these seven keys; score, money, weixin_id and qq_id stay in the file.
		removeProperty("userId", "picImg", "username", "realName", "lastLoginTime", "telephone", "sex");
	}

	//清空记住我
	public void clearCookie(){
		// commit writes synchronously on the calling thread and returns once the change is stored.
		TravelApplication.getSharedPreferences("info").edit().putBoolean("loginId", false).commit();
	}
}
