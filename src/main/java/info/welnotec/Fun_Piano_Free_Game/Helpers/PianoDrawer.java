/*
 * Builds an on-screen keyboard by adding plain FrameLayout views to two caller-supplied rows:
 * twelve equal-width white keys into one row, and eight narrower, shorter black keys into the
 * other. The black keys are placed only by left margins. Every size comes from the display's pixel
 * width and height, so both rows must span the full screen for the black keys to sit over the
 * white ones.
 */
package info.welnotec.Fun_Piano_Free_Game.Helpers;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class PianoDrawer {

	@SuppressWarnings("deprecation")
	public static void DrawPianoKeys(Activity context, LinearLayout whiteKeysLayout, LinearLayout layoutBlackKeys,int whiteKeyResId,int resIdBlackKey) {
		Display display = context.getWindowManager().getDefaultDisplay();
		int whiteBtnsNumber=12;
		
		int width,height; 
		
		context.getResources().getDisplayMetrics();
		int sdk = Build.VERSION.SDK_INT;
		//makes some devices return the real width of the device (depending on the sdk)
		if(sdk > Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			display.getSize(size);
			width = size.x;
			height=size.y;
		} else {
			width = display.getWidth();
			height=display.getHeight();
		}
		
		
		LinearLayout.LayoutParams lp;
		
		// The integer division happens before Math.ceil, so the ceil changes nothing and remainder
		// pixels are dropped; a width of 1080 gives 90, and a width of 1000 gives 83.
		int whiteBtnWidth=(int) Math.ceil(width/whiteBtnsNumber);
		
		// This is also integer math: 90/4 is 22, so the black width is 66, not 67.5.
		int blackKeyWidth=(int) Math.ceil(whiteBtnWidth/4*3);
		
		// Centres the first black key on the first white-key border; for 90 this is 90 - 33 = 57.
		int MarginFirst=(int) Math.ceil(whiteBtnWidth-blackKeyWidth/2);
		
		// For a white width of 90 this is 22*5+4 = 114, which leaves the wider gap where a white
		// key has no black key beside it.
		int MarginLong=(int) Math.ceil(whiteBtnWidth/4*5)+4;
		
		int MarginShort=(int) Math.ceil(whiteBtnWidth/4);
		
		for(int i=0;i<whiteBtnsNumber;i++){
			FrameLayout key = new FrameLayout(context);
	        
			lp = new LinearLayout.LayoutParams(whiteBtnWidth,LinearLayout.LayoutParams.MATCH_PARENT);
			
			
			
			key.setLayoutParams(lp);
	        key.setBackgroundResource(whiteKeyResId);
	        
	        whiteKeysLayout.addView(key);
		}
		
		
		
		for(int i=0;i<8;i++){
			FrameLayout key = new FrameLayout(context);
	        
			// The height is a third of the display height minus 20 pixels, independent of the
			// row's own height.
			lp = new LinearLayout.LayoutParams(blackKeyWidth,height/3 - 20);
			
			
			
			// For a white width of 90 the left margins run 57, 22, 114, 22, 22, 114, 22, 114
			// across the eight keys.
			if(i==0){
				lp.setMargins(MarginFirst, 0, 0, 0);
			}else if (i==2 || i==5 || i==7 ){
				lp.setMargins(MarginLong, 0, 0, 0);
			}else{
				lp.setMargins(MarginShort, 0, 0, 0);
			}
			
			
			
			key.setLayoutParams(lp);
	        key.setBackgroundResource(resIdBlackKey);
	        
	        layoutBlackKeys.addView(key);
		}
	}

}
