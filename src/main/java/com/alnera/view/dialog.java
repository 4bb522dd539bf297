/*
 * Builds a title-less Dialog with a transparent background from a layout resource, and can
 * override its window size and position, where -1 means keep the window's current value.
 */
package com.alnera.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

public class dialog {

	public dialog() {

	}

	/**
	 * Returns the dialog without showing it; touching outside does not close it. Height is applied
	 * only when width is also given, and y only when x is given, so -1 for width or x also drops
	 * height or y.
	 */
	public static Dialog showBottomDialog(Context context, int viewId,
			int width, int height, int positionX, int positionY) {

		final Dialog bottomDialog = new Dialog(context);
		bottomDialog.setCanceledOnTouchOutside(false);
		bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		bottomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		bottomDialog.setContentView(viewId);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// Starting from a copy of the current attributes keeps every other window setting when the
		// edited params are written back.
		params.copyFrom(bottomDialog.getWindow().getAttributes());

		if (width != -1) {
			params.width = width;
			if (height != -1)
				params.height = height;
		}

		if (positionX != -1) {
			params.x = positionX;
			if (positionY != -1)
				params.y = positionY;
		}

		bottomDialog.getWindow().setAttributes(params);

		return bottomDialog;
	}
}
