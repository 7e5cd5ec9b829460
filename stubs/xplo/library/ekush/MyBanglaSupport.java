/*
 * Stand-in for the Bangla text library that no registry serves, written from this app's use:
 * it gives the text with the typeface applied over all of it.
 */
package xplo.library.ekush;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

public class MyBanglaSupport {

	public static SpannableString getBanglaSpnString(String text, Typeface typeface) {
		SpannableString spannable = new SpannableString(text);
		spannable.setSpan(new TypefaceSpan(typeface), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}
}
