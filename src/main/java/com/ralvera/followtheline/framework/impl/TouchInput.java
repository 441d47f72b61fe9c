/*
 * A touch listener whose queued events can also be polled in batches.
 */
package com.ralvera.followtheline.framework.impl;

import android.view.View;

import java.util.List;

public interface TouchInput extends View.OnTouchListener {
	   public List pollEvents();
}
