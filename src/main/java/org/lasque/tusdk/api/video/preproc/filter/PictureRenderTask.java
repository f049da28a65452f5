/*
 * Second picture stage: feeds the decoded bitmap, the cloned wrap and the originating task's faces
 * and orientations to engine.processBitmap, then destroys the wrap, which belongs to this task
 * alone.
 */
package org.lasque.tusdk.api.video.preproc.filter;

import android.graphics.Bitmap;

import org.lasque.tusdk.core.seles.tusdk.FilterWrap;

class PictureRenderTask implements Runnable
{
	final PictureProcessTask task;
	final Bitmap bitmap;
	final FilterWrap wrap;

	PictureRenderTask(PictureProcessTask task, Bitmap b, FilterWrap w)
	{
		this.task = task;
		this.bitmap = b;
		this.wrap = w;
	}

	@Override
	public void run()
	{
		task.engine.processBitmap(bitmap, task.faceAligments, wrap, task.orientation,
				task.imageOrientation);
		wrap.destroy();
	}
}
