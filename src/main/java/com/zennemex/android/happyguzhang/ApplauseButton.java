/*
 * An ImageButton carrying per-button state: whether its clip is playing, its grid index, and its
 * player.
 */
package com.zennemex.android.happyguzhang;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageButton;

public class ApplauseButton extends ImageButton{
	
	public boolean is_clicked = false;
	public int int_index = 0;
	public MediaPlayer mp= null;
	
	public ApplauseButton(Context context) {
		super(context); 
	}

}
