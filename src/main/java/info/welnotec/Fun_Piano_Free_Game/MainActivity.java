package info.welnotec.Fun_Piano_Free_Game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import info.welnotec.Fun_Piano_Free_Game.Helpers.PianoDrawer;
import info.welnotec.Fun_Piano_Free_Game.Helpers.SoundsArrayFiller;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	int whiteKey;
	int whiteKeyPressed;
	LinearLayout whiteKeysLayout;
	int blackKeyPressed;
	int blackKey;
	LinearLayout blackKeysLayout;
	Dialog dialog;
	View dialogView;
	LayoutInflater inflater;
	LinearLayout sounds;
	AlertDialog.Builder builder;
	ImageView startBtnDialog;
	Dialog rateQDialog;
	AlertDialog.Builder rating_Q_DialogBuilder;
	Dialog ratingDialog;
	AlertDialog.Builder ratingDialogBuilder;
	String packageName = "info.welnotec.Fun_Piano_Free_Game";
	private SharedPreferences sharedPrefs;
	private SharedPreferences.Editor sharedPrefsEditor;
	String dataBaseAttName = "noOfTimes";
	private List<Integer> positionsLeft_whiteKeys = new ArrayList<Integer>();
	private List<Integer> positionsRight_whiteKeys = new ArrayList<Integer>();
	private List<Integer> positionsLeft_blackKeys = new ArrayList<Integer>();
	private List<Integer> positionsRight_blackKeys = new ArrayList<Integer>();
	int resId = R.raw.cat;
	View lastView;
	SoundPool sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
	private MediaRecorder mRecorder;
	private int maxRecordMillis;
	private Handler autoStopHandler = new Handler();
	Boolean recording = false;
	/**
	 * Static, so the path is fixed when the class loads. The file holds 3GPP/AMR-NB audio, as
	 * startRecord() writes it.
	 */
	static String mFileName = Environment.getExternalStorageDirectory().getAbsolutePath()+"/pianoHumanVoice.pcm";
	Boolean doubleBackToExitPressedOnce = false;
    Boolean active = false; //flag

    public InterstitialAd interstitial;

    private static List<Drawable> soundsImagesArray;
	private static List<String> soundsNamesArray;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

        // Banner and interstitial are set up only when an active network exists at creation.
        if(isNetworkConnected()){
        adsManager();}

        initializer();
	}

    private void adsManager() {

        /***************************************************** Admob ******************************************************************************************************/
        LinearLayout admobLayout = (LinearLayout) findViewById(R.id.admobArea);
        admobLayout.setVisibility(View.VISIBLE);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        admobLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);



        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");

        AdRequest adRequest2 = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        interstitial.loadAd(adRequest2);

        // Shown after 50 s and again after 200 s, only if the ad has loaded and the activity is
        // between onStart and onStop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitial.isLoaded()&& active) {
                    interstitial.show();
                }
            }
        }, 50000);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitial.isLoaded()&& active) {
                    interstitial.show();
                }
            }
        }, 200000);
        /***************************************************** \ Admob ******************************************************************************************************/
    }

    public void initializer() {
		//variables that point to the right piano keys drawables
		whiteKey = R.drawable.key;
		whiteKeyPressed = R.drawable.key_pressed;
		whiteKeysLayout = (LinearLayout) findViewById(R.id.pins);
		blackKey = R.drawable.black_key_drawable;
		blackKeyPressed = R.drawable.black_key_pressed_drawable;
		blackKeysLayout = (LinearLayout) findViewById(R.id.black_keys);
		File recordedFile= new File(mFileName);
		// The recorder sound button is shown only if a recording already exists when initializer()
		// runs, so a first recording gives no button until then.
		if(recordedFile.exists()){
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            ImageView recordImage = (ImageView) findViewById(R.id.recImage);
            recordImage.setVisibility(View.VISIBLE);
            recordImage.setLayoutParams(params);
            recordImage.setBackgroundResource(R.drawable.bg_normal);
            recordImage.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    sp.load(getBaseContext(), R.raw.btn_click, 1);
                    sp.setOnLoadCompleteListener(new OnLoadCompleteListener() {

                        public void onLoadComplete(SoundPool soundPool,
                                                   int sampleId, int status) {
                            soundPool.play(sampleId, .99f, .99f, 1, 0, 1);
                        }

                    });

                    Toast.makeText(getBaseContext(), getResources().getString(R.string.recorder_voice), Toast.LENGTH_SHORT).show();
                    v.setBackgroundResource(R.drawable.bg_pressed);
                    // 999 is a marker, not a resource id: playKey() reads it as "load the recorded
                    // file" instead of a raw resource. Any other value is passed to SoundPool as a
                    // raw id.
                    resId = 999;//this mean play recorder record in onTouchListener : 999 not actual id
                    if (lastView != null) {
                        lastView.setBackgroundResource(R.drawable.bg_normal);
                    } else if (sounds.getChildAt(1) != null) {//because 0:cat is already pressed 1:the recorder button
                        sounds.getChildAt(1).setBackgroundResource(R.drawable.bg_normal);
                    }
                    lastView = v;
                }

            });
		}
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		if (soundsImagesArray == null) {//if array is null first time then fill
			soundsImagesArray = SoundsArrayFiller.ImagesFiller(this);
		}
		if (soundsNamesArray == null) {//if array is null first time then fill
			soundsNamesArray = SoundsArrayFiller.NamesFiller();
		}

		sharedPrefs = this.getSharedPreferences(packageName,
				Context.MODE_PRIVATE);
		sharedPrefsEditor = sharedPrefs.edit();
		// The launch counter stops at 10. From then on, back presses go to the rating question
		// until "rated" becomes "true".
		if (sharedPrefs.getInt(dataBaseAttName, 0) < 10) {
			sharedPrefsEditor.putInt(dataBaseAttName,
					sharedPrefs.getInt(dataBaseAttName, 0) + 1);
			sharedPrefsEditor.commit();
		}
		// "rated" is seeded with "false" here. The later getString(...).equals(...) calls depend
		// on this running first.
		if (sharedPrefs.getString("rated", null) == null) {
			sharedPrefsEditor.putString("rated", "false");
			sharedPrefsEditor.commit();
		}

		inflater = getLayoutInflater();
		inflater=(LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		sounds = (LinearLayout) findViewById(R.id.sounds);
        dialogView = inflater.inflate(R.layout.record_dialog, null);//inflate layout from xml to View object
		TextView dialogMessage = (TextView) (dialogView != null ? dialogView.findViewById(R.id.dialog_msg) : null);
		// API 14 and above allow 10000 ms of recording, older ones 1500 ms.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
			maxRecordMillis = 10000;// 10 sec.
			if (dialogMessage != null) {
				dialogMessage.setText(getResources().getText(R.string.dialog_msg));
			}
		} else {
			maxRecordMillis = 1500;// 1.5 sec.
			if (dialogMessage != null) {
				dialogMessage.setText(getResources().getText(R.string.dialog_msg2));
			}
		}

		startBtnDialog = (ImageView) (dialogView != null ? dialogView.findViewById(R.id.dialog_start_btn) : null);

		// Keys are drawn and listeners attached only while both key rows are empty.
		if(whiteKeysLayout.getChildCount()==0 && blackKeysLayout.getChildCount()==0) {
            PianoDrawer.DrawPianoKeys(this,whiteKeysLayout,blackKeysLayout, whiteKey,blackKey);//draw the piano keys first and they will be used in onWindowFocus, onTouch..
            whiteKeysLayout.setOnTouchListener(onWhiteKeysTouchListener);
            blackKeysLayout.setOnTouchListener(onBlackKeysTouchListener);
		}
		draw_Set_PianoSound();

		recordHandler();
	}

    public void draw_Set_PianoSound(){
        final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Sound buttons are added only while the row holds at most two children, so running this
        // again adds no duplicates.
        if(sounds.getChildCount()<=2){
            int counter = 0;
            if (soundsNamesArray != null && soundsNamesArray.size() > 0) {
                for (final String imgName : soundsNamesArray) {
                    if (imgName != null) {
                        ImageView soundImage = new ImageView(this);
                        soundImage.setAdjustViewBounds(true);
                        soundImage.setClickable(true);
                        soundImage.setLayoutParams(params);
                        // counter is also the index into soundsImagesArray. It grows even for null
                        // names, which keeps images and names aligned.
                        soundImage.setImageDrawable(soundsImagesArray.get(counter));// image drawable
                        soundImage.setBackgroundResource(R.drawable.bg_normal);
                        // Index 0 starts highlighted to match the default resId of R.raw.cat.
                        if (counter == 0) {
                            soundImage.setBackgroundResource(R.drawable.bg_pressed);
                        }
                        soundImage.setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                sp.load(getBaseContext(), R.raw.btn_click, 1);
                                sp.setOnLoadCompleteListener(new OnLoadCompleteListener() {
                                    public void onLoadComplete(SoundPool soundPool,
                                                               int sampleId, int status) {
                                        soundPool.play(sampleId, .99f, .99f, 1, 0, 1);
                                    }
                                });
                                if (sounds.getChildAt(1) != null) {//because 0:cat is already pressed 1:the recorder button
                                    sounds.getChildAt(1).setBackgroundResource(R.drawable.bg_normal);
                                }
                                if (lastView != null) {
                                    lastView.setBackgroundResource(R.drawable.bg_normal);
                                }
                                v.setBackgroundResource(R.drawable.bg_pressed);
                                Toast.makeText(getBaseContext(), getResources().getIdentifier(imgName, "string", getPackageName()), Toast.LENGTH_SHORT).show();
                                // getIdentifier() returns 0 for an unknown name, so such sounds
                                // fall back to cat.
                                resId = getResources().getIdentifier(imgName, "raw", getPackageName());
                                if (resId == 0)
                                    resId = R.raw.cat;// to make sure that there is will be a sound when reach error
                                lastView = v;
                            }
                        });
                        // Index 21 and beyond go to the second row sounds2.
                        if (counter > 20) {// if sounds Array is full inflate second row
                            LinearLayout layout = (LinearLayout) findViewById(R.id.sounds2);
                            layout.addView(soundImage);// add image to layout
                        } else {
                            sounds.addView(soundImage);// add image to layout
                        }
                    }
                    counter++;
                }
            }
        }
    }

    // method to play key
    public void playKey(final float pitch) {
        // Every key press loads the sample again and plays it from the load-complete callback.
        // Setting the listener replaces the earlier one, so whichever sample finishes loading is
        // played at this call's pitch.
        if(resId!=999) {//if not the recorded voice load the selected sound
            sp.load(this, resId, 1);
        }
        else{//if it's the recorded voice load it from the file
            sp.load(mFileName, 1);
        }
        sp.setOnLoadCompleteListener(new OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                // The pitch is the SoundPool playback rate, which SoundPool accepts from 0.5 to
                // 2.0. Since the pool was built with one stream, a new note cuts off the one still
                // playing.
                soundPool.play(sampleId, .99f, .99f, 1, 0, pitch);
            }

        });
    }

	public void ratingQuestionDialog() {
        final View ratingQView = inflater.inflate(R.layout.rating_q_layout, null);
        final Button rateYes = (Button) (ratingQView != null ? ratingQView.findViewById(R.id.rateYes) : null);
        final Button rateNo = (Button) (ratingQView != null ? ratingQView.findViewById(R.id.rateNo) : null);
        rateQDialog = new Dialog(MainActivity.this);
		rating_Q_DialogBuilder = new AlertDialog.Builder(MainActivity.this).setView(ratingQView);
		rateQDialog = rating_Q_DialogBuilder.create();

		GradientDrawable dialogBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
            	0x99ffffff, // set first color
            	0x99ffffff  // set seconds color
            });
		dialogBackground.setCornerRadius(15);// set corner radius
		rateQDialog.getWindow().setBackgroundDrawable(dialogBackground);// set background for the whole dialog

		assert rateYes != null;
		// On rateQ dialog click yes
		rateYes.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ratingDialog();
				rateQDialog.dismiss();
			}
		});

		// On rateQ dialog click No
		rateNo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try
				{
					// Declining the question counts as rated, so it is never asked again.
					sharedPrefsEditor.putString("rated", "true");// if never
																	// dialog is
																	// dismissed
																	// don't
																	// ask him
																	// again
					sharedPrefsEditor.commit();// update data base
					rateQDialog.dismiss();
				}catch(Exception e){ Log.e("rating error", "rateNo on click error");e.printStackTrace();}
			}
		});
        // The question is shown only while the activity is started.
        if(active) {
            rateQDialog.show();
        }
	}

	public void ratingDialog() {
		inflater=(LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View ratingView = inflater.inflate(R.layout.rating_dialog, null);
        final Button rateNow = (Button) (ratingView != null ? ratingView.findViewById(R.id.rateBtn) : null);
        final Button rateLater = (Button) (ratingView != null ? ratingView.findViewById(R.id.laterBtn) : null);
        final Button rateNever = (Button) (ratingView != null ? ratingView.findViewById(R.id.neverBtn) : null);

		ratingDialog = new Dialog(MainActivity.this);
		ratingDialogBuilder = new AlertDialog.Builder(MainActivity.this)
				.setView(ratingView);
		ratingDialog = ratingDialogBuilder.create();

		GradientDrawable dialogBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
            	0x99ffffff, // set first color
            	0x99ffffff  // set seconds color
            });
		dialogBackground.setCornerRadius(15);// set corner radius
		ratingDialog.getWindow().setBackgroundDrawable(dialogBackground);// set background for the whole dialog

		assert rateNow != null;
		// On Rate Now Button Clicked
		rateNow.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try{
				// "rated" is set before the market intent starts, so a failed launch still counts
				// as rated. The dialog stays open if "rated" was already "true".
				if (sharedPrefs.getString("rated", null).equals("false")) { // if he already had rated the app don't ask him to rate again
					sharedPrefsEditor.putString("rated", "true");// don't rate anymore
					sharedPrefsEditor.commit();
					Uri uri = Uri.parse("market://details?id=" + packageName);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (Exception e) {Log.e("start market", "startActivity(goToMarket Error)");
						e.printStackTrace();
                    }
					ratingDialog.dismiss();
				}
				}catch(Exception e){ Log.e("rating Error", "rateNow onClick error");e.printStackTrace();}
			}
		});

		// On Later Button Clicked
		rateLater.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Prefs are left untouched, so the question comes back on the next back press.
				ratingDialog.dismiss();
				AppExit();// here we ask him again next time by not doing anything
							// with data base as in never case
			}
		});

		// On Rate Never Button Clicked
		rateNever.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// If "rated" is already "true", nothing happens and the dialog stays open.
				if (sharedPrefs.getString("rated", null).equals("false")) { // if he
																				// already
																				// had
																				// rated
																				// the
																				// app
																				// just
																				// don't
																				// ask
																				// him
																				// to
																				// rate
																				// again
					sharedPrefsEditor.putString("rated", "true");// don't rate anymore
					sharedPrefsEditor.commit();
					ratingDialog.dismiss();
					AppExit();
				}

			}
		});
		ratingDialog.show();
	}

	/**
	 * The activity is finished first, then the home screen is launched in a new task.
	 */
	public void AppExit() {
		finish();
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}

	// call onBack when user press back key this way we catch it and manage
	// things
	public void onBackPressed() {
		if (recording) {
			stopRecording();
		}
		// After the rating question is reached, the double-back exit is not used until "rated"
		// becomes "true".
		if (sharedPrefs.getString("rated", null).equals("false") // if he
																	// already
																	// rated
																	// just don't
																	// ask him
																	// to rate
																	// again
				&& sharedPrefs.getInt(dataBaseAttName, 0) >= 10) {// counter if
																	// it equals
																	// 10
			dialog.dismiss();// make sure recorded dialog is dismissed
			// /////////////////////////Rating q
			if (active) {
				ratingQuestionDialog();
			}
		}else {

			// Normal back press...
			if (doubleBackToExitPressedOnce) {
				super.onBackPressed();
				return;
			}

			this.doubleBackToExitPressedOnce = true;
			Toast.makeText(this, getResources().getText(R.string.backText), Toast.LENGTH_SHORT).show();

			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

					doubleBackToExitPressedOnce = false;
				}
			}, 2000);
		}
	}

	// ////////////////Record Handling//////////////////////////
	public void recordHandler() {
		startBtnDialog.setOnClickListener(new OnClickListener() {// when click
																	// the start
																	// record
																	// start of
																	// dialog
			public void onClick(View v) {
				if (!recording) {
					startRecord();
				} else {
					stopRecording();
				}
			}
		});

		recordDialogHandler();
	}

	private void startRecord() {

		// The icon switches at once. The recorder itself is set up in a posted runnable, which
		// checks the same guard again.
		if (!recording && mRecorder == null) {

			startBtnDialog
					.setImageDrawable(getResources().getDrawable(R.drawable.stop));
			startBtnDialog.invalidate();

			new Handler().post(new Runnable() {

				public void run() {
					try {
						if(mRecorder == null && !recording ){

						// recording is set before prepare(); the catch clears it again if prepare()
						// or start() throws.
						recording = true;
						// MediaRecorder requires this order: audio source, output format, then
						// file and encoder, then prepare() and start(). Setting the encoder before
						// the format fails.
						mRecorder = new MediaRecorder();
						mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
						mRecorder
								.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
						mRecorder.setOutputFile(mFileName);
						mRecorder
								.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
						mRecorder.prepare();
						mRecorder.start();
						}
					} catch (Exception e) {
						e.printStackTrace();
						mRecorder.release();
						mRecorder = null;
						recording = false;
						startBtnDialog.setImageDrawable(getResources().getDrawable(R.drawable.start));
					}
				}
			});
			// to take no more than maxRecordMillis
			autoStopHandler.postDelayed(new Runnable() {

				public void run() {// stop recording after maxRecordMillis
					if (recording)
						stopRecording();
				}
			}, maxRecordMillis);
		}
	}

	void playRecord() {
		if(!recording) {
			MediaPlayer mPlayer = new MediaPlayer();
			try {
				mPlayer.setDataSource(mFileName);
				mPlayer.prepare();
				mPlayer.start();
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Can't play", "prepare() failed");
			}
		}
	}

	private void stopRecording() {

		if (recording) {
			startBtnDialog
					.setImageDrawable(getResources().getDrawable(R.drawable.start));

			// The recorder is stopped, reset and released, then dropped, so startRecord() can
			// build a new one. Keys are then switched to the new recording, and it is played back
			// once. The pending auto-stop is cancelled, so it can't stop a later recording.
			autoStopHandler.removeCallbacksAndMessages(null);
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {// no audio was taken yet, so the file holds none
				new File(mFileName).delete();
			}
			mRecorder.reset();
			mRecorder.release();
			mRecorder = null;
			recording = false;
			resId = 999;// keys now play the recorded voice
			dialog.dismiss();
			playRecord();
		}

	}

	public void recordDialogHandler() {
		dialog = new Dialog(MainActivity.this);
		builder = new AlertDialog.Builder(MainActivity.this).setView(dialogView);
		dialog = builder.create();

		GradientDrawable dialogBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
            	0x99ffffff, // set first color
            	0x99ffffff  // set seconds color
            });
		dialogBackground.setCornerRadius(15);// set corner radius
		dialog.getWindow().setBackgroundDrawable(dialogBackground);// set background for the whole dialog

		final ImageView startRec = (ImageView) findViewById(R.id.startrec);

		startRec.setOnClickListener(new OnClickListener() {// when click the
															// start record
															// start of
															// dialog
					public void onClick(View v) {

						dialog.show();
					}
				});

		dialog.setOnKeyListener(new Dialog.OnKeyListener() {// set the events on
															// back Key Pressed

					public boolean onKey(DialogInterface dialog, int keyCode,
							android.view.KeyEvent event) {
						// Back stops any recording and closes the dialog. Returning true consumes
						// every key, back or not, while the dialog is open.
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							if (recording) {
								stopRecording();
							}
							MainActivity.this.dialog.dismiss();
						}
						return true;
					}
				});
	}

	// ///////////////\ RecordHandling//////////////////////////
	public View.OnTouchListener onWhiteKeysTouchListener = new View.OnTouchListener() {
        FrameLayout pianoKey, lastPlayedKey;
        ArrayList<FrameLayout> pressed = new ArrayList<FrameLayout>();
        float positionX;

		public boolean onTouch(View v, MotionEvent event) {
            positionX = event.getX();
			// The rate is raised before the bounds check, so child x plays at 0.7 + 0.1 * x. Child
			// 0 plays at 0.7 and child 5 at 1.2.
			float pitch = .6f;//base pitch, it will be increased by .1 for each key until all keys have different pitches
            for (int x = 0; x < ((LinearLayout) v).getChildCount(); x++) {
				pitch += .1f;//increases the pitch by .1 each time until all keys have different pitches
				pianoKey = ((FrameLayout) ((LinearLayout) v).getChildAt(x));//id = pianoKey an image of the right key depends on touch point on the piano
				// The bounds lists stay empty until onWindowFocusChanged() runs, so touches before
				// the first focus change light and play nothing.
				if (positionsLeft_whiteKeys.size() > 0 && positionsRight_whiteKeys.size() > 0){//start checking because it takes a while to initialization
					// Both bounds are strict, so an X exactly on a shared edge matches no key.
					if (positionX > positionsLeft_whiteKeys.get(x)&& positionX < positionsRight_whiteKeys.get(x)) {
						pianoKey = ((FrameLayout) ((LinearLayout) v).getChildAt(x));
                        if(pianoKey!=null)
                        {
                            pianoKey.setBackgroundResource(whiteKeyPressed);
                            pressed.add(pianoKey);
                        }
                        // The note is replayed only when the finger moves onto a different key,
                        // not on every move event inside the same key.
                        if (lastPlayedKey != pianoKey) {
							playKey(pitch);// play the sound
						}
                        lastPlayedKey = pianoKey;
						break;
					} else if (lastPlayedKey != null) {
						pianoKey.setBackgroundResource(whiteKey);
						lastPlayedKey.setBackgroundResource(whiteKey);
					}
				}

            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // has been lifted off the screen, go through the array, set each to the default bg
                lastPlayedKey = null;
                for (FrameLayout key : pressed) {
                    key.setBackgroundResource(whiteKey);
                }
            }
			return false;
		}
	};

	public View.OnTouchListener onBlackKeysTouchListener = new View.OnTouchListener() {
        FrameLayout blackKeyView, lastPlayedKey;
        float positionX;
        ArrayList<FrameLayout> pressedKeysArray = new ArrayList<FrameLayout>();

		public boolean onTouch(View v, MotionEvent event) {
            positionX = event.getX();
			// Child x plays at 0.8625 + 0.1125 * x. The double step is narrowed back to float by
			// the compound assignment.
			float pitch = .75f;//base pitch, it will be increased by .1125 for each key until all keys have different pitches

            for (int x = 0; x < ((LinearLayout) v).getChildCount(); x++) {
				pitch += .1125;//increases the pitch by .1125 each time
				blackKeyView = ((FrameLayout) ((LinearLayout) v).getChildAt(x));//pianoKey to point on the right key depends on touch point on the piano
				if (positionsLeft_blackKeys.size() > 0 && positionsRight_blackKeys.size() > 0) {//start checking because it takes a while to initialization
                    if (positionX > positionsLeft_blackKeys.get(x) && positionX < positionsRight_blackKeys.get(x)) {
                        blackKeyView = ((FrameLayout) ((LinearLayout) v).getChildAt(x));
                        if (blackKeyView != null) {
                            blackKeyView.setBackgroundResource(blackKeyPressed);
                            pressedKeysArray.add(blackKeyView);
                        }
                        if (lastPlayedKey != blackKeyView) {
                            playKey(pitch);// play the sound
                        }
                        lastPlayedKey = blackKeyView;
                        break;//break if you found the touched key
                    } else if (lastPlayedKey != null) {//if there is no key touched and there is a key before this one released
                        blackKeyView.setBackgroundResource(blackKey);
                        lastPlayedKey.setBackgroundResource(blackKey);
                    }
				}

            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // has been lifted off the screen, go through the array, set each to the default bg
                lastPlayedKey = null;
                for (FrameLayout key : pressedKeysArray) {
                    key.setBackgroundResource(blackKey);
                }
            }
			return false;
		}
	};

    // to find out the position of each piano whiteKeysLayout
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		int i;
		// The bounds come from getLeft/getRight, which are relative to the keys' parent layout,
		// the same frame as event.getX() in the touch listeners. Values are appended on every
		// focus change, but lookups read by child index, so only the first set is used.
		for (i = 0; i < whiteKeysLayout.getChildCount(); i++) {
			positionsLeft_whiteKeys.add(whiteKeysLayout.getChildAt(i).getLeft());
			positionsRight_whiteKeys.add(whiteKeysLayout.getChildAt(i).getRight());
		}
		for (i = 0; i < blackKeysLayout.getChildCount(); i++) {
			positionsLeft_blackKeys.add(blackKeysLayout.getChildAt(i).getLeft());
			positionsRight_blackKeys.add(blackKeysLayout.getChildAt(i).getRight());

		}
	}

    /**
     * active is true only between onStart and onStop. The delayed ad and the rating dialogs check
     * it before showing anything.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        active = false;
    }

    @Override
    public void onDestroy()
    {
        sp.release();
        super.onDestroy();
    }

    /**
     * Only checks that an active network exists, not that it can reach anything.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null;
    }
}
