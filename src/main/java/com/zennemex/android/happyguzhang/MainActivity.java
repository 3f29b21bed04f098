/*
 * Builds a four-by-two grid of buttons that each play one applause clip, and lets at most one clip
 * play at a time. A button's id, its int_index and its position in the three resource arrays are
 * the same number, 0 to 7, so a value in mediaList also works as a view id for findViewById.
 * openSound first stops whatever button mediaList names. closeSound and clip completion reset a
 * button. Back or destruction stops the listed player.
 */
package com.zennemex.android.happyguzhang;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;

public class MainActivity extends Activity{
	
	//坑的图片
	private int[] img_on = 
		{R.drawable.button1,R.drawable.button2,R.drawable.button3,R.drawable.button4,
		 R.drawable.button5,R.drawable.button6,R.drawable.button7,R.drawable.button8};
	//鼓掌的图片
	private int[] img_off =
		{R.drawable.button_stop1,R.drawable.button_stop2,R.drawable.button_stop3,R.drawable.button_stop4,
		 R.drawable.button_stop5,R.drawable.button_stop6,R.drawable.button_stop7,R.drawable.button_stop8};
	
	
	//音频数组
	private int sound[] = {R.raw.apse1,R.raw.apse2,R.raw.apse3,R.raw.apse4,
		                   R.raw.apse5,R.raw.apse6,R.raw.apse7,R.raw.apse8};
	
	/**
	 * Holds the int_index of the button whose clip was started last; openSound keeps it at zero or
	 * one entries.
	 */
	private ArrayList<Integer> mediaList = new ArrayList<Integer>();
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because a window feature cannot be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.main);
		
		loadButton();
		
	}
	
	public void onDestroy(){
		// Rotating or closing the screen by other means than Back must not leave its sound playing.
		closeAllSound();
		super.onDestroy();
	}
	
	/**
	 * 加载按钮
	 */
	public void loadButton(){
		TableLayout tl = findViewById(R.id.buttonTable);
		
		TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT);
		
		int int_btnId = 0;
		
		// Four rows of two give eight buttons, one for each entry of img_on, img_off and sound;
		// for example, row 3, column 2 gets index 5.
		for(int i=1; i<=4; i++){
			TableRow tr = new TableRow(this);
			for(int j=1; j<=2; j++){
				ApplauseButton ab = new ApplauseButton(this);
				ab.int_index = int_btnId;
				ab.setImageDrawable(getResources().getDrawable(img_on[ab.int_index]));
				ab.setBackgroundDrawable(null);
				onClickActionListener(ab);
				// The id equals int_index, so findViewById on a mediaList value returns this
				// button.
				ab.setId(int_btnId);
				tr.addView(ab);	
				// The left button pads its right side and the right button its left, which leaves
				// a 10-pixel gap between the pair.
				if(j==2){
					ab.setPadding(5, 8, 0, 12);
				}
				else{
					ab.setPadding(0, 8, 5, 12);
				}
				int_btnId++;
			}	
			tl.addView(tr, rowParams);
		}
	}
	
	/**
	 * 单击事件
	 * @param ab
	 */
	public void onClickActionListener(final ApplauseButton ab){
		ab.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if(ab.is_clicked){ 
					closeSound(ab);     //该语音按钮
				}else{
					openSound(ab);  										
				}
			}			
		});
	}
	
	/**
	 * 播放语音
	 * @param ab
	 */
	public void openSound(final ApplauseButton ab){
		//只播放一个音频
		if(mediaList.size()>0){
			// This may be ab itself when its clip finished earlier, since completion leaves the
			// entry; its old player is released here before a new one is made.
			ApplauseButton playingButton = findViewById(mediaList.get(0).intValue());
			if(playingButton.mp != null){
				playingButton.mp.stop();
				playingButton.mp.release();
			}
			playingButton.mp = null;
			playingButton.is_clicked = false;
			playingButton.setImageDrawable(getResources().getDrawable(img_on[playingButton.int_index]));
			mediaList.remove(0);
		}

		ab.is_clicked = true;
		ab.setImageDrawable(getResources().getDrawable(img_off[ab.int_index]));	
		mediaList.add(ab.int_index);
		
		//播放音频
		ab.mp = MediaPlayer.create(this, sound[ab.int_index]);
		// create returns null if the clip cannot be prepared; the button then still shows its stop
		// image with is_clicked true, so the next tap runs closeSound.
		if(ab.mp !=null){	
			ab.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer player) {
					// Completion only restores the image and flag; the player and the mediaList
					// entry remain until openSound or closeSound clears them.
					exchangeImage(ab);
				}				
			});	
			ab.mp.start();
		}	
	}
	
	/**
	 * 关闭音频
	 * @param ab
	 */
	public void closeSound(ApplauseButton ab){
		ab.is_clicked = false;
		ab.setImageDrawable(getResources().getDrawable(img_on[ab.int_index]));	
		
		if(ab.mp != null){ 
			ab.mp.stop();
			ab.mp.release();
			ab.mp = null;
		}	
		int int_size = mediaList.size();
		// Breaking right after the removal stops the loop before it reads past the list's new,
		// shorter size.
		for(int i=0; i<int_size; i++){
			if(mediaList.get(i).intValue()== ab.int_index){
				mediaList.remove(i);
				break;
			}
		}
	}
	
	/**
	 * 按键事件
	 * @param keyCode
	 * @param event
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean b = false;
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				// Back stops the listed player before finishing and returns true to consume the
				// key; other keys go to the default handling.
				closeAllSound();
				this.finish();
				b = true;
				break;
			default:b = super.onKeyDown(keyCode, event);break;
		}
		return b;
	}

	/**
	 * 关闭音频
	 */
	public void closeAllSound(){	
		// Stopping only the first entry covers the whole list, since openSound keeps at most one;
		// mediaList and is_clicked are left unchanged.
		if(mediaList.size()>0){
			ApplauseButton ab = findViewById(mediaList.get(0).intValue());
			if(ab.mp != null){
				ab.mp.stop();
				ab.mp.release();
			}
			ab.mp = null;
		}	
	}
	
	/**
	 * 图形变换
	 * @param ab
	 */
	public void exchangeImage(ApplauseButton ab){	
		ab.setImageDrawable(getResources().getDrawable(img_on[ab.int_index]));
		ab.is_clicked = false;
	}
}
