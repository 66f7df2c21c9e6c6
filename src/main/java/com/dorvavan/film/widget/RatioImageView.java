/*
 * Image view that adds nothing to AppCompatImageView beyond its two constructors, the second
 * letting layouts inflate it.
 */
package com.dorvavan.film.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
