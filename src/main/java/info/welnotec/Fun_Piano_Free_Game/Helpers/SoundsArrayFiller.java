/*
 * Supplies two parallel lists for the sound entries: 28 names and 28 drawables loaded from
 * resources, in the same order. Index n in one list refers to the same entry as index n in the
 * other. Both methods build a fresh ArrayList on every call and share no state. Adding, removing
 * or reordering an entry means changing both methods at the same position; otherwise names and
 * pictures no longer match.
 */
package info.welnotec.Fun_Piano_Free_Game.Helpers;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import info.welnotec.Fun_Piano_Free_Game.R;

import java.util.ArrayList;
import java.util.List;

public class SoundsArrayFiller {
	

	/**
	 * Returns a new mutable list on each call, so a caller may change it without affecting later
	 * calls. Entries are plain strings, and nothing here checks them against resource names.
	 */
	public static List<String> NamesFiller(){
		List<String> soundsNamesArray = new ArrayList<String>();
		
		// Position matters: each name must match the drawable at the same position in
		// ImagesFiller; for example, index 4 is duck2 in both lists.
		soundsNamesArray.add("cat");
		soundsNamesArray.add("dog");
		soundsNamesArray.add("bird");
		soundsNamesArray.add("duck");
		soundsNamesArray.add("duck2");
		soundsNamesArray.add("crow");
		soundsNamesArray.add("sheep");
		soundsNamesArray.add("lion");
		soundsNamesArray.add("pig");
		soundsNamesArray.add("frog");
		soundsNamesArray.add("dove");
		soundsNamesArray.add("eagle");
		soundsNamesArray.add("hawk");
		soundsNamesArray.add("horse");
		soundsNamesArray.add("elephant");
		soundsNamesArray.add("bug");
		soundsNamesArray.add("mosquito");
		soundsNamesArray.add("cow");
		soundsNamesArray.add("cardinal");
		soundsNamesArray.add("chicken");
		soundsNamesArray.add("bear");
		soundsNamesArray.add("boing");
		soundsNamesArray.add("fast");
		soundsNamesArray.add("drip");
		soundsNamesArray.add("hit");
		soundsNamesArray.add("laugh1");
		soundsNamesArray.add("laugh2");
		// This is the last entry, at index 27, which gives a size of 28, the same as the image
		// list.
		soundsNamesArray.add("baby");
		
		return soundsNamesArray;
	}
	
	

	
	/**
	 * Needs an Activity because every drawable is loaded through its Resources. The
	 * single-argument getDrawable is deprecated, which the annotation silences. Each call loads
	 * all 28 drawables again.
	 */
	@SuppressWarnings("deprecation")
	public static List<Drawable> ImagesFiller(Activity context){
		List<Drawable> soundsImagesArray = new ArrayList<Drawable>();
		
		// This is index 0, pairing with cat in NamesFiller; the R.drawable identifiers below
		// follow the name list's order exactly.
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.cat));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.dog));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.bird));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.duck));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.duck2));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.crow));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.sheep));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.lion));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.pig));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.frog));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.dove));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.eagle));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.hawk));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.horse));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.elephant));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.bug));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.mosquito));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.cow));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.cardinal));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.chicken));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.bear));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.boing));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.fast));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.drip));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.hit));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.laugh1));
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.laugh2));
		// This is the last entry, at index 27, pairing with baby.
		soundsImagesArray.add(context.getResources().getDrawable(R.drawable.baby));
		
		// The size is 28, equal to the size of the list from NamesFiller, so any index valid for
		// one list is valid for the other.
		return soundsImagesArray;
	}
	
}
