/*
 * Hosts a game box web view inside R.id.container. onCreate builds an immersive slot with a
 * navigation bar, loads the web view, adds it to the container and then asks the SDK for the scene
 * switch settings. Activity results, back presses and destruction are passed on to the game box so
 * it can handle its own pages and release them.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.brarovik.adsdk.configsdk.entity.AdGameBoxSlot;
import com.brarovik.adsdk.games.common.BrarovikGameBox;
import com.veltatec.zouyunjiazu.R;

public class GameActivity extends AppCompatActivity {
	private FrameLayout container;
	private BrarovikGameBox gameBox;

	
	@Override
	protected void onCreate( @Nullable Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_game );
		container = findViewById( R.id.container );
		initGameBox();
	}
	
	
	private void initGameBox() {
		AdGameBoxSlot gameBoxSlot = new AdGameBoxSlot.Builder()
				.setImmersive(true)//开启沉浸式状态栏
				.setExistNav(true)//标题栏返回键
				.build();
		gameBox = new BrarovikGameBox( this, gameBoxSlot );
		gameBox.loadWebView();
		container.addView( gameBox );
		//获取场景开关配置
		BrarovikMobSDK.instance().getScenesSwitch();
	}
	
	
	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult( requestCode, resultCode, data );
		// Results from activities started by the web content are handed to the game box.
		gameBox.setOnActivityResult( requestCode, resultCode, data );
	}
	
	
	@Override
	public void onBackPressed() {
		if ( gameBox == null ) {
			finish();
		} else {
			// When backWebview returns false, the game box's back dialog is shown; the activity is
			// not finished here in that case.
			if ( !gameBox.backWebview() ) {
				gameBox.showBackDialog();
			}
		}
	}
	
	
	@Override
	protected void onDestroy() {
		gameBox.destroy();
		super.onDestroy();
	}
}
