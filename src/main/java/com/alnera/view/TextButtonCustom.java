/*
 * A Button that shows bold white text when inflated with layout attributes, and can switch to a
 * typeface loaded from the app's assets.
 */
package com.alnera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

public class TextButtonCustom extends Button {
  private static final String TAG = "TextView";


  /**
   * Buttons built from code alone keep the default text color and style; only the two
   * attribute-taking constructors force bold white text.
   */
  public TextButtonCustom(Context context) {
    super(context);
  }


  public TextButtonCustom(Context context, AttributeSet attrs) {
    super(context, attrs);
    setTextColor(Color.parseColor("#FFFFFF"));
    setTypeface(null, Typeface.BOLD);
  }


  public TextButtonCustom(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setTextColor(Color.parseColor("#FFFFFF"));
    setTypeface(null, Typeface.BOLD);
  }


  /**
   * Returns false and logs the message if the asset cannot be loaded, leaving the current typeface
   * unchanged; on success the loaded typeface is applied at normal style.
   */
  public boolean setCustomFont(Context ctx, String asset) {
    try {
      Typeface tf = Typeface.createFromAsset(ctx.getAssets(), asset);
      setTypeface(tf ,Typeface.NORMAL);
    } catch (Exception e) {
      Log.e(TAG, "Could not get typeface: " + e.getMessage());
      return false;
    }

    return true;
  }
}
